package com.mivorio.dev236075.app240534;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView client for Website117928. Page start and finish set the activity's refreshPending flag
 * and show or hide its progress. Links with the tel, mailto, geo or market schemes leave the
 * WebView through LinkOpener, and all other links load in place.
 */
final class WebClient extends WebViewClient {
    final Website117928 activity;

    private WebClient(Website117928 website) {
        activity = website;
    }

    WebClient(Website117928 website, byte marker) {
        this(website);
    }

    /**
     * refreshPending lets a menu created later show the progress of a load already under way.
     */
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.refreshPending = true;
        activity.showProgress();
    }

    public final void onPageFinished(WebView view, String url) {
        activity.refreshPending = false;
        activity.hideProgress();
    }

    /**
     * Phone links open the dialer and mail, map and market links their apps; every other link
     * stays in the WebView.
     */
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        String action;
        if (url.startsWith("tel:")) {
            action = Intent.ACTION_DIAL;
        } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
            action = Intent.ACTION_VIEW;
        } else {
            return false;
        }
        LinkOpener.startActivityOrToast(activity, new Intent(action, Uri.parse(url)));
        // Returning true tells the WebView not to load the URL, because an activity now handles
        // it.
        return true;
    }
}
