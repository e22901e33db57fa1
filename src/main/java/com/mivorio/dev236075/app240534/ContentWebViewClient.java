package com.mivorio.dev236075.app240534;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ContentWebViewClient extends WebViewClient {
    final RSSContentFragment fragment;

    private ContentWebViewClient(RSSContentFragment rssContentFragment) {
        fragment = rssContentFragment;
    }

    /**
     * The byte argument is ignored; it only selects this package-visible constructor over the
     * private one.
     */
    ContentWebViewClient(RSSContentFragment rssContentFragment, byte marker) {
        this(rssContentFragment);
    }

    public final void onPageFinished(WebView view, String url) {
        fragment.loading = false;
        fragment.onLoadFinished();
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        fragment.loading = true;
        fragment.onLoadStarted();
    }

    /**
     * Always returns true, so the WebView never navigates on its own; each branch that keeps the
     * page calls loadUrl itself.
     */
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            try {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                fragment.startActivity(dialIntent);
            } catch (Exception e) {
                view.loadUrl(url);
            }
        } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                fragment.startActivity(intent);
            } catch (Exception e) {
                view.loadUrl(url);
            }
        } else {
            boolean linkTapped = false;

            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            if (hitTestResult != null) {
                int hitType = hitTestResult.getType();
                // Any hit type other than UNKNOWN_TYPE counts as a tap on page content such as a
                // link or image; otherwise the URL loads in place.
                if (hitType != WebView.HitTestResult.UNKNOWN_TYPE) {
                    linkTapped = true;
                }
            }

            if (linkTapped) {
                try {
                    if (URLUtil.isAssetUrl(url)) {
                        view.loadUrl(url);
                    } else {
                        try {
                            LinkOpener.openLink(view.getContext(), url);
                        } catch (ActivityNotFoundException e) {
                            view.loadUrl(url);
                        }
                    }
                } catch (Exception e) {
                    view.loadUrl(url);
                }
            } else {
                view.loadUrl(url);
            }
        }
        return true;
    }
}
