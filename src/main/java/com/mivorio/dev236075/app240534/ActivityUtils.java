/*
 * Static helpers that use the activity_classes and activity_titles arrays as parallel lists of
 * screens, plus ActionBarSherlock bar setup for those screens. A screen is matched by comparing
 * the package name plus "." plus an array entry with a fully qualified class name, and opened
 * through an explicit Intent built from that name. The bar helpers do nothing for a null
 * ActionBar. Home selection goes to a launcher activity named in a string resource, and the about
 * item shows dialog 0.
 */
package com.mivorio.dev236075.app240534;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

final class ActivityUtils {
    /**
     * Returns the position of the caller's own class in activity_classes, or -1 when it is not
     * listed; entries must match exactly, case included.
     */
    static int getActivityIndex(Context context) {
        String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
        String contextClass = context.getClass().getName();
        String packageName = context.getPackageName() + ".";

        int i = 0;
        for (int l = activityClasses.length; i < l; i++) {
            if (contextClass.equals(packageName + activityClasses[i])) {
                return i;
            }
        }
        return -1;
    }

    static String getActivityTitle(Context context, int position) {
        String[] activityTitles = context.getResources().getStringArray(R.array.activity_titles);
        // Any position outside the array yields an empty title, including the -1 that
        // getActivityIndex returns for an unlisted screen.
        return (activityTitles != null && (position >= 0) && (position < activityTitles.length)) ? activityTitles[position] : "";
    }

    /**
     * Matches the short name ignoring case and returns the qualified name, or an empty string when
     * nothing matches; the loop does not stop early, so the last match wins.
     */
    static String getActivityClassName(Context context, String activityClassName) {
        String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
        String packageName = context.getPackageName() + ".";

        String className = "";

        for (int i = 0, l = activityClasses.length; i < l; i++) {
            if (activityClassName.equalsIgnoreCase(activityClasses[i])) {
                className = packageName + activityClasses[i];
            }
        }
        return className;
    }

    /** Opens the screen at position of activity_classes. */
    static void openActivity(Context context, int position) {
        String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
        // position must be a valid index into activity_classes or this line throws; the entry is
        // passed back through getActivityClassName to get the qualified name.
        String className = getActivityClassName(context, activityClasses[position]);
        LinkOpener.startActivity(context, new Intent().setClassName(context, className));
    }

    static void selectNavigationItem(ActionBar actionBar, int position) {
        if (actionBar != null) {
            actionBar.setSelectedNavigationItem(position);
        }
    }

    static void setActionBarTitle(ActionBar actionBar, String title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    static void configureDisplay(ActionBar actionBar, boolean showTitleWithDropdown) {
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);

            actionBar.setDisplayShowCustomEnabled(false);

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);

            actionBar.setDisplayShowTitleEnabled(showTitleWithDropdown);
        }
    }

    /**
     * Returns true only when the item was consumed; if no launcher Intent can be built, the home
     * item returns false so the caller can handle it.
     */
    static boolean handleHomeSelection(Activity activity, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent launcherIntent = createLauncherIntent(activity);
                if (launcherIntent != null) {
                    activity.startActivity(launcherIntent);
                    return true;
                }
                return false;
            case R.id.about:
                activity.showDialog(0);
                return true;
        }
        return false;
    }

    @SuppressWarnings("rawtypes")
    private static Intent createLauncherIntent(Context context) {
        Intent launcherIntent = null;
        // The home/up button leads to the launcher activity, unless it is already the current one
        String packageName = context.getPackageName();
        String currentClass = context.getClass().getName();

        String launcherClass = context.getResources().getString(R.string.activity_launcher_name);
        // An empty launcher name means there is no launcher screen, so null is returned.
        if (!launcherClass.equals("")) {
            launcherClass = packageName + "." + launcherClass;
            try {
                Class otherClass = Class.forName(launcherClass);
                // The class must be an Activity other than the current one, so pressing home while
                // on the launcher returns null here.
                if (Activity.class.isAssignableFrom(otherClass)) {
                    if (!currentClass.equals(otherClass.getName())) {
                        launcherIntent = new Intent(context, otherClass);
                        // CLEAR_TOP finishes any activities above an existing launcher instance
                        // instead of stacking a new one.
                        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                }
            } catch (ClassNotFoundException exception) {
                exception.printStackTrace();
            }
        }
        return launcherIntent;
    }

    static void setupNavigationDropdown(ActionBar actionBar, final int index) {
        // A negative index throws AssertionFailedError even when the bar is null.
        Assert.assertTrue(index >= 0);
        if (actionBar != null) {
            Context context = actionBar.getThemedContext();
            ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource(context,
                    R.array.activity_titles, R.layout.sherlock_spinner_dropdown_item);
            list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
            // The list is filled from activity_titles, so dropdown positions line up with
            // activity_classes indexes.
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            actionBar.setListNavigationCallbacks(list, new NavigationClickListener(context, index, actionBar));
        }
    }

}
