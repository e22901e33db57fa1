/*
 * Defines what a refresh source offers: attaching to an activity, saying whether it can refresh,
 * and refreshing.
 */
package com.mivorio.dev236075.app240534;

import android.app.Activity;

/**
 * Something that refreshes a screen on request, once attached to it.
 */
public abstract class PullRefreshHandler {
    protected abstract void refresh();

    protected abstract boolean canRefresh();

    protected abstract boolean attachToActivity(Activity activity);
}
