/*
 * Stand-in for the AdMob SDK, which can't be had here: a banner view that, having no ad service
 * to ask, answers every load with "no fill" (or "invalid request" without an ad unit id). Only a
 * test's own call to the listener reports a loaded ad.
 */
package com.google.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;

    // Like the real service the answer comes later, on the main thread.
    private final Runnable failure = new Runnable() {
        public void run() {
            if (adListener != null) {
                adListener.onFailedToReceiveAd((adUnitId == null || adUnitId.length() == 0)
                        ? ErrorCode.INVALID_REQUEST : ErrorCode.NO_FILL);
            }
        }
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** A new load replaces one still pending. */
    public void loadAd() {
        // Unlike the SDK's loadAd, which takes an AdRequest, this one takes no request and only
        // queues the failure report.
        stopLoading();
        handler.post(failure);
    }

    public void stopLoading() {
        handler.removeCallbacks(failure);
    }

    public void destroy() {
        stopLoading();
        adListener = null;
    }
}
