package com.mivorio.dev236075.app240534;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Every override reports no header, no refresh and no scrolling, so attaching always fails and the
 * header offset stays 0.
 */
public final class NullPullHeader extends AdNetwork {
    @Override
    public final View createHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected final boolean canRefresh() {
        return false;
    }

    @Override
    public final boolean attachToActivity(Activity activity, ViewGroup container, AdConfig config) {
        return false;
    }

    @Override
    protected final boolean isViewScrollable(View view) {
        return false;
    }

    @Override
    protected final int getHeaderOffset() {
        return 0;
    }
}
