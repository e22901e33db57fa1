/*
 * Listens to the action bar's list navigation on behalf of one screen, whose index it keeps.
 */
package com.mivorio.dev236075.app240534;

import android.content.Context;

import com.actionbarsherlock.app.ActionBar;

/**
 * Opens the screen chosen in the navigation dropdown; the dropdown then shows the current screen
 * again, which stays behind the new one.
 */
final class NavigationClickListener implements ActionBar.OnNavigationListener {
    final Context context;
    final int currentIndex;
    final ActionBar actionBar;

    NavigationClickListener(Context context, int index, ActionBar actionBar) {
        this.context = context;
        currentIndex = index;
        this.actionBar = actionBar;
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Picking the current screen opens nothing and reports the event as unhandled.
        if (itemPosition == currentIndex) {
            return false;
        }
        ActivityUtils.openActivity(context, itemPosition);
        // If reselecting calls this listener again, the currentIndex check above turns that call
        // into a no-op.
        ActivityUtils.selectNavigationItem(actionBar, currentIndex);
        return true;
    }
}
