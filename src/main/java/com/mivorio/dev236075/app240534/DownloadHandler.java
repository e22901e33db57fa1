package com.mivorio.dev236075.app240534;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.webkit.DownloadListener;
import android.widget.Toast;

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
        try {
            LinkOpener.openLink(activity, url);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Error loading URL", Toast.LENGTH_SHORT).show();
        }
    }
}
