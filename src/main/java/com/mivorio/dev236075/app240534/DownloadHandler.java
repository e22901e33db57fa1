/*
 * Serves as a WebView download listener that passes only the URL on to LinkOpener.openLinkOrToast.
 */
package com.mivorio.dev236075.app240534;

import android.app.Activity;
import android.webkit.DownloadListener;

/**
 * Hands a download that the page starts to the app that handles its URL.
 */
final class DownloadHandler implements DownloadListener {
    final Activity activity;

    DownloadHandler(Activity activity) {
        this.activity = activity;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        // User agent, disposition, MIME type and length go unused; a URL that no app handles ends
        // in a Toast.
        LinkOpener.openLinkOrToast(activity, url);
    }
}
