/*
 * Fills the AdNetwork contract with fixed answers, so a caller gets false, null or 0 from every
 * call and no view or load is ever made.
 */
package com.mivorio.dev236075.app240534;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Network that never shows anything: disabled, never ready, no view, and showAd always reports
 * false.
 */
public final class AnalyticsAdNetwork extends AdNetwork {
    @Override
    public final View createView(LayoutInflater inflater) {
        // showAd here never calls this, so the null never reaches a container.
        return null;
    }

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean showAd(Activity activity, ViewGroup container, AdConfig config) {
        return false;
    }

    @Override
    protected final boolean loadAd(View view) {
        return false;
    }

    @Override
    protected final int getAdViewId() {
        return 0;
    }
}
