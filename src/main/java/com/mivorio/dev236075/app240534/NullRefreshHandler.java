/*
 * PullRefreshHandler that never refreshes: refresh does nothing, and canRefresh and
 * attachToActivity both return false.
 */
package com.mivorio.dev236075.app240534;

import android.app.Activity;

public final class NullRefreshHandler extends PullRefreshHandler {

    @Override
    protected final void refresh() {
    }

    @Override
    protected final boolean canRefresh() {
        return false;
    }

    @Override
    protected final boolean attachToActivity(Activity activity) {
        return false;
    }
}
