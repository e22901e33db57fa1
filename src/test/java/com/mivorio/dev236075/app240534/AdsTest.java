/*
 * Robolectric tests of banner behaviour on Website117928. They check that a no-fill hides the
 * banner and advances FallbackAdManager's currentIndex, that a received ad resets it, and that
 * SessionTracker's calls reload the banner, stop it and remove it on back. They also check that a
 * click opens a link or shows a toast, and that a screen view is logged. currentIndex is static
 * and shared, so the tests compare against the value read before each step rather than against
 * fixed numbers.
 */
package com.mivorio.dev236075.app240534;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.google.ads.Ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Reads the private static field through reflection, since the test cannot see it otherwise.
     */
    private static int currentIndex() throws Exception {
        Field field = FallbackAdManager.class.getDeclaredField("currentIndex");
        field.setAccessible(true);
        return field.getInt(null);
    }

    @Test
    public void noFillHidesBannerAndTellsFallbackManager() throws Exception {
        FallbackAdManager manager = new FallbackAdManager();
        manager.onAdLoaded();
        Website117928 activity = Robolectric.buildActivity(Website117928.class).setup().get();
        LinearLayout contentLayout = (LinearLayout) activity.findViewById(R.id.contentLayout);
        View banner = contentLayout.findViewById(R.id.ad_banner);
        assertTrue(banner instanceof AdView);
        // After setup the banner is already hidden and the index is above zero, so the first load
        // in this environment ended as a no-fill.
        assertEquals(View.GONE, banner.getVisibility());
        int failures = currentIndex();
        assertTrue(failures > 0);
        manager.onAdFailed(contentLayout);
        assertEquals(failures + 1, currentIndex());
        // A received ad, here an anonymous Ad, brings the index back to 0.
        new AdFallbackListener(contentLayout, R.id.ad_banner, manager).onReceiveAd(new Ad() {});
        assertEquals(0, currentIndex());
    }

    @Test
    public void bannerFollowsTheScreenLifecycle() throws Exception {
        ActivityController<Website117928> controller = Robolectric.buildActivity(Website117928.class).setup();
        View banner = controller.get().findViewById(R.id.ad_banner);
        // Made visible so that a later failure's switch to GONE can be observed.
        banner.setVisibility(View.VISIBLE);
        int failures = currentIndex();
        SessionTracker.onActivityResumed(controller.get());
        // The pause comes before the looper runs, so the load stops before it can fail; the same
        // holds for pauseAll below, which is why the index and visibility stay unchanged.
        SessionTracker.onActivityPaused();
        shadowOf(Looper.getMainLooper()).idle();
        SessionTracker.onActivityResumed(controller.get());
        SessionTracker.pauseAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(failures, currentIndex());

        // This time nothing stops the load, so idling lets it end as a no-fill: the banner hides
        // and the index rises by one.
        SessionTracker.onActivityResumed(controller.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(failures + 1, currentIndex());

        controller.get().onBackPressed();
        // Back removes the banner from the view tree, so the lookup finds nothing.
        assertNull(controller.get().findViewById(R.id.ad_banner));
    }

    @Test
    public void bannerClickOpensLinkOrSaysWhyNot() {
        Website117928 activity = Robolectric.buildActivity(Website117928.class).setup().get();
        View banner = activity.findViewById(R.id.ad_banner);
        banner.performClick();
        assertEquals("http://www.appmaker.example", shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checking on, a click whose link has no handler fails to start an activity,
        // and the toast appears instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        banner.performClick();
        assertEquals("Error loading URL", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenViewIsLoggedWithTitle() {
        Robolectric.buildActivity(Website117928.class).setup();
        assertEquals("Screen view: Website", ShadowLog.getLogsForTag("AnalyticsHelper").get(0).msg);
    }
}
