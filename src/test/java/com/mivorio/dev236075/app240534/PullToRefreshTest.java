/*
 * Drives the feed screen's pull-to-refresh list with synthetic touch gestures under Robolectric
 * and checks when a release starts a reload. Setup loads a one-item feed with AsyncTasks run at
 * once, then rewrites the file with two items, so the list count tells whether a refresh really
 * reloaded (2) or not (1). pull() sends down, two moves and up. The tests then idle the main
 * looper so posted completion work runs, and wait for the header to scroll back out of sight.
 */
package com.mivorio.dev236075.app240534;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {
    private RSSClassicActivity activity;
    private PullToRefreshListView pullView;

    @Before
    public void openFeed() throws Exception {
        TestUtil.runTasksAtOnce();
        TestUtil.writeFeed(TestUtil.item("One", "http://localhost/1", "", null, FeedTest.OLD_DATE, null));
        activity = Robolectric.buildActivity(RSSClassicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pullView = activity.pullToRefreshView;
        TestUtil.writeFeed(TestUtil.item("New", "http://localhost/2", "", null, FeedTest.OLD_DATE, null),
                TestUtil.item("One", "http://localhost/1", "", null, FeedTest.OLD_DATE, null));
    }

    private void pull(float distance) {
        long time = SystemClock.uptimeMillis();
        pullView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // The first move goes to y 40, and the last lands distance past that: pull(300) ends at
        // 340, pull(60) at 100.
        pullView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, 40, 0));
        pullView.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 100, 40 + distance, 0));
        pullView.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, 100, 40 + distance, 0));
    }

    private String headerText() {
        return ((TextView) pullView.findViewById(R.id.pull_to_refresh_text)).getText().toString();
    }

    private void awaitHeaderAtRest() throws Exception {
        TestUtil.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A scroll of 0 means the header is hidden again; idleUntil gives up silently
                // after its rounds, so the assertion below turns a timeout into a failure.
                return pullView.getScrollY() == 0;
            }
        });
        assertEquals(0, pullView.getScrollY());
    }

    @Test
    public void pullPastHeaderRefreshesThenHeaderReturns() throws Exception {
        pull(300);
        // Refreshing is reported straight after release, before the looper has run the reload's
        // posted result.
        assertTrue(pullView.isRefreshing());
        assertEquals(activity.getString(R.string.pull_to_refresh_refreshing_label), headerText());

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pullView.isRefreshing());
        assertEquals(2, pullView.getRefreshableView().getCount());
        assertEquals(activity.getString(R.string.pull_to_refresh_pull_label), headerText());
        awaitHeaderAtRest();
    }

    @Test
    public void shortPullDoesNotRefresh() throws Exception {
        pull(60);
        assertFalse(pullView.isRefreshing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pullView.getRefreshableView().getCount());
        awaitHeaderAtRest();
    }

    @Test
    public void emptyViewShowsWithoutEntries() throws Exception {
        // No items gives a channel holding only its title; onRefresh is called directly, with no
        // gesture.
        TestUtil.writeFeed();
        activity.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feed_empty).getVisibility());
    }
}
