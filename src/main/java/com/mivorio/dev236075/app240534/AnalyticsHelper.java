/*
 * Logs a screen view under the title ActivityUtils finds for the activity's index; writing that
 * log line is all this code does.
 */
package com.mivorio.dev236075.app240534;

import android.app.Activity;
import android.util.Log;

final class AnalyticsHelper {
    /**
     * Reports a screen view under the activity's title from activity_titles.
     */
    static void trackActivity(Activity activity) {
        String title = ActivityUtils.getActivityTitle(activity, ActivityUtils.getActivityIndex(activity));
        Log.i("AnalyticsHelper", "Screen view: " + title);
    }
}
