/*
 * Robolectric tests of the Dashboard screen and its icon loading. They check that every title in
 * activity_titles gets a row with an icon, and that tapping row 1 starts RSSClassicActivity. They
 * also check that IconLoader delivers a cached icon again while a request for index 2 gets no
 * callback, and that ImageViewTarget sets its drawable only when the view's tag matches its row.
 */
package com.mivorio.dev236075.app240534;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Test
    public void listsEveryScreenWithItsIcon() throws Exception {
        Dashboard activity = Robolectric.buildActivity(Dashboard.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.dashboard_list);
        // Icons arrive asynchronously, so the test waits until row 1 shows one before checking
        // every row.
        TestUtil.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) list.getChildAt(1).findViewById(R.id.dashboard_icon)).getDrawable() != null;
            }
        });
        String[] titles = activity.getResources().getStringArray(R.array.activity_titles);
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.dashboard_title)).getText());
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.dashboard_icon)).getDrawable());
        }
    }

    @Test
    public void tapOpensThatScreen() {
        Dashboard activity = Robolectric.buildActivity(Dashboard.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.dashboard_list);
        // Row 1 opens RSSClassicActivity, which matches the list screen used by the other tests.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(RSSClassicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cachedIconComesAgainOnNewThreadAndUnknownIndexGetsNoCallback() throws Exception {
        IconLoader loader = new IconLoader(new LruIconCache(RuntimeEnvironment.getApplication()),
                RuntimeEnvironment.getApplication());
        final List<Drawable> delivered = new ArrayList<Drawable>();
        ImageCallback callback = new ImageCallback() {
            public void onDrawableLoaded(Drawable drawable) {
                delivered.add(drawable);
            }
        };
        // The first request runs on the loader thread, and the join waits for it to finish.
        loader.queueIcon(0, callback);
        loader.loaderThread.join();
        loader.queueIcon(0, callback);
        // After the second pass, only the two requests for index 0 have produced a callback; the
        // request for index 2 delivers nothing.
        loader.queueIcon(2, callback);
        loader.loaderThread.join();
        // Callbacks reach the main looper, so they run only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, delivered.size());
        assertNotNull(delivered.get(1));
    }

    @Test
    public void viewTaggedForAnotherRowKeepsItsIcon() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // The tag names the row that the view shows now, so a target for row 0 must leave the view
        // untouched.
        view.setTag(Integer.valueOf(1));
        new ImageViewTarget(view, 0).onDrawableLoaded(new ColorDrawable());
        assertNull(view.getDrawable());
        new ImageViewTarget(view, 1).onDrawableLoaded(new ColorDrawable());
        assertNotNull(view.getDrawable());
    }
}
