/*
 * Holds one entry row's views, looked up once, plus the id of the entry the row shows now.
 */
package com.mivorio.dev236075.app240534;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one entry row, and the id of the entry it shows.
 */
final class EntryViewHolder {
    int entryId;
    TextView titleView;
    TextView summaryView;
    TextView dateView;
    ImageView thumbnailView;
}
