/*
 * Robolectric tests of the entry pages. Setup writes three entries, opens the list screen so they
 * are loaded, then opens the content screen at position 1. The tests check the shown page and a
 * swipe to the next one, how links inside a page are handled, and that the page's loading flag
 * follows the WebView's start and finish callbacks.
 */
package com.mivorio.dev236075.app240534;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    private RSSClassicContentActivity activity;
    private ViewPager pager;

    @Before
    public void openSecondOfThreeEntries() throws Exception {
        TestUtil.runTasksAtOnce();
        // Gamma has null content and a summary, so its page checks getEntryContent's fallback to
        // the summary.
        TestUtil.writeFeed(
                TestUtil.item("Alpha", "http://localhost/a", "", "<p>Alpha text</p>", FeedTest.OLD_DATE, null),
                TestUtil.item("Beta", "http://localhost/b", "", "<p>Beta text</p>", FeedTest.OLD_DATE, null),
                TestUtil.item("Gamma", "http://localhost/c", "Gamma summary", null, FeedTest.OLD_DATE, null));
        // The list screen is opened first so that its FeedLoader fills the table the content
        // screen queries.
        Robolectric.buildActivity(RSSClassicActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RSSClassicContentActivity.class)
                .putExtra("position", 1);
        activity = Robolectric.buildActivity(RSSClassicContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pager = (ViewPager) activity.findViewById(R.id.pager);
    }

    private RSSContentFragment page(int position) {
        // instantiateItem returns the fragment already attached for the position, so page(1)
        // reaches the page that is shown.
        return (RSSContentFragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private WebView webView(int position) {
        return (WebView) page(position).getView().findViewById(R.id.content_webview);
    }

    private static String title(Fragment page) {
        return ((TextView) page.getView().findViewById(R.id.content_title)).getText().toString();
    }

    /**
     * Simulates a swipe: a down event, ten moves 10 ms apart, then an up at 110 ms. With fromX 300
     * and toX 20, the fifth move lands at x = 160.
     */
    private void drag(float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, toX, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheNamedEntryAndSwipesToTheNext() {
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Beta", title(page(1)));
        assertTrue(shadowOf(webView(1)).getLastLoadDataWithBaseURL().data.contains("<p>Beta text</p>"));

        // Dragging right to left moves the pager to the next page, from index 1 to index 2.
        drag(300, 20);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Gamma", title(page(2)));
        assertTrue(shadowOf(webView(2)).getLastLoadDataWithBaseURL().data.contains("Gamma summary"));
    }

    @Test
    public void linksInThePageBecomeIntentsOrLoadInPlace() {
        WebView webView = webView(1);
        ContentWebViewClient client = (ContentWebViewClient) shadowOf(webView).getWebViewClient();
        // Phone and mail links become dial and view intents instead of loading in the WebView.
        client.shouldOverrideUrlLoading(webView, "tel:123");
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        client.shouldOverrideUrlLoading(webView, "mailto:a@b.example");
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // An anchor hit result marks the URL as a tapped link, which the client hands to an
        // activity.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE,
                "http://localhost/x"));
        client.shouldOverrideUrlLoading(webView, "http://localhost/x");
        assertEquals("http://localhost/x", shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, no activity can take the link, so the WebView loads it in
        // place.
        client.shouldOverrideUrlLoading(webView, "http://localhost/y");
        assertEquals("http://localhost/y", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void loadingFlagFollowsPageStartAndFinish() {
        WebView webView = webView(1);
        // The client's start and finish callbacks set and clear the page's loading flag.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://localhost/b", null);
        assertTrue(page(1).loading);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://localhost/b");
        assertFalse(page(1).loading);
    }
}
