/*
 * Answers every image request during Html rendering with the one shared placeholder drawable,
 * whatever the source.
 */
package com.mivorio.dev236075.app240534;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Images in entry titles are not loaded; each gets the adapter's placeholder.
 */
final class HtmlImageGetter implements Html.ImageGetter {
    @Override
    public Drawable getDrawable(String source) {
        return EntryListAdapter.placeholderDrawable;
    }
}
