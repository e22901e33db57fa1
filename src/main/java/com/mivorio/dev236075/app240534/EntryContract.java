/*
 * Holds the provider authority and base URI that EntryProvider uses for its matcher and its change
 * notices.
 */
package com.mivorio.dev236075.app240534;

import android.net.Uri;

/**
 * Where the feed entries are kept: CONTENT_URI for all of them, CONTENT_URI/id for one.
 */
final class EntryContract {
    static final String AUTHORITY = "com.mivorio.dev236075.app240534.entries";
    static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/entries");
}
