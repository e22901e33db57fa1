/*
 * Keeps banner state for every screen in static fields. networks maps each screen to the network
 * object that placed its banner, and startedActivity remembers the last screen started.
 * onActivityCreated must run first for a screen: the other calls reach the screen's banner only
 * through its entry in networks, by searching the window for the network's ad view id. Both
 * structures hold screens weakly, so a screen that has been collected drops out without an
 * explicit removal.
 */
package com.mivorio.dev236075.app240534;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Places a banner on each screen that is created and follows the screens' lifecycle for it.
 */
final class SessionTracker {
    /**
     * The banner network of each screen; it also keeps the FallbackAdManager alive, which the
     * banner's listener only holds weakly.
     */
    private static final WeakHashMap networks = new WeakHashMap();
    /**
     * Set on start and cleared on stop. onActivityPaused acts on this screen rather than taking
     * one as a parameter.
     */
    private static WeakReference startedActivity = null;

    static void onActivityCreated(Activity activity, LinearLayout contentLayout) {
        AdMobAdNetwork network = new AdMobAdNetwork();
        network.fallbackHandler = new FallbackAdManager();
        // A screen is registered only when showAd reports success; for an unregistered screen,
        // findBanner returns null and every later lifecycle call does nothing.
        if (network.showAd(activity, contentLayout, new AdConfig(activity.getString(R.string.ad_unit_id)))) {
            networks.put(activity, network);
        }
    }

    static void onActivityStarted(Activity activity) {
        startedActivity = new WeakReference(activity);
    }

    /** The banner of a screen coming back is loaded again. */
    static void onActivityResumed(Activity activity) {
        // network is null for an unregistered screen, but in that case findBanner also returns
        // null, so loadAd is never reached with a null network.
        AdNetwork network = (AdNetwork) networks.get(activity);
        AdView banner = findBanner(activity);
        if (banner != null) {
            network.loadAd(banner);
        }
    }

    static void onActivityPaused() {
        // get() returns null once the screen has been collected, and findBanner accepts a null
        // screen.
        AdView banner = (startedActivity == null) ? null : findBanner((Activity) startedActivity.get());
        if (banner != null) {
            banner.stopLoading();
        }
    }

    static void pauseAll() {
        // Unlike onActivityPaused, this stops the banner of every registered screen that is still
        // alive, not only the screen last started.
        for (Iterator it = networks.keySet().iterator(); it.hasNext();) {
            AdView banner = findBanner((Activity) it.next());
            if (banner != null) {
                banner.stopLoading();
            }
        }
    }

    static void onActivityStopped() {
        startedActivity = null;
    }

    /** A screen that back leaves is finishing, so its banner is dropped. */
    static void onActivityBackPressed(Activity activity) {
        // The banner is destroyed and then taken out of its parent, so a later findViewById for it
        // on this screen returns null.
        AdView banner = findBanner(activity);
        if (banner != null) {
            banner.destroy();
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        // The screen is unregistered even when no banner was found.
        networks.remove(activity);
    }

    private static AdView findBanner(Activity activity) {
        AdNetwork network = (activity == null) ? null : (AdNetwork) networks.get(activity);
        // The search runs over the whole decor view, so the banner is found wherever the layout
        // placed it.
        View banner = (network == null) ? null : ViewFinder.findView(activity.getWindow().getDecorView(), network.getAdViewId());
        return (banner instanceof AdView) ? (AdView) banner : null;
    }
}
