/*
 * Sends every click to LinkOpener.openLinkOrToast with one fixed site URL, so a device with no app
 * for it only sees a Toast.
 */
package com.mivorio.dev236075.app240534;

import android.content.Context;
import android.view.View;

/**
 * Opens the maker's site from the About dialog's logo and banner.
 */
final class LogoClickListener implements View.OnClickListener {
    final Context context;

    LogoClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        LinkOpener.openLinkOrToast(context, "http://www.appmaker.example");
    }
}
