/*
 * Handles ad results as an AdNetworkCallback. A loaded ad resets currentIndex to 0. A failure
 * advances currentIndex and scans the indexes up to maxNetworkIndex for a next network, creating
 * it lazily. The chosen network gets this manager as fallbackHandler, is marked usingFallback, and
 * loads into its view, which ViewFinder finds inside the failed container. All state is static, so
 * every instance shares one position and one set of network objects.
 */
package com.mivorio.dev236075.app240534;

import android.view.View;

public final class FallbackAdManager implements AdNetworkCallback {
	/**
	 * Network objects are created lazily and kept for the life of the process, so repeated
	 * failures reuse them.
	 */
	private static EventAdNetwork eventNetwork = null;
	private static BlankAdNetwork blankNetwork = null;
	private static LeadBoltAdNetwork leadBoltNetwork = null;
	private static AnalyticsAdNetwork analyticsNetwork = null;
	private static AdMobAdNetwork adMobNetwork = null;
	private static AdRegistry zoneRegistry = null;
	private static EmptyAdNetwork emptyNetwork = null;
	
	/**
	 * Shared fallback position; 0 means no failure has happened since the last successful load.
	 */
	private static int currentIndex = 0;
	private static final boolean debugEnabled = false;
	private static final boolean testMode = false;
	
	private static int networkCountA = -1;
	private static int networkCountB = -1;
	private static int networkCountC = -1;
	private static int networkCountD = 0;
	private static int networkCountE = -1;
	private static int networkCountF = -1;
	private static int networkCountG = -1;
	private static int networkCountH = -1;
	private static int networkCountI = -1;
	private static int networkCountJ = -1;
	private static int networkCountK = -1;
	private static int networkCountL = -1;
	private static int networkCountM = -1;
	private static int networkCountN = -1;
	private static boolean loadingFlag = false;
	
	/**
	 * With debugEnabled false this is max(0, 7) = 7, and it would also be 7 with true, so each
	 * failure scans from the new currentIndex up to 7.
	 */
	private static final int maxNetworkIndex = Math.max(debugEnabled ? 1 : 0, 7);


	static void clearAdapters() {
		if (zoneRegistry != null) { AdRegistry registry = zoneRegistry; }
		if (analyticsNetwork != null) { AnalyticsAdNetwork analytics = analyticsNetwork; }
		if (blankNetwork != null) { BlankAdNetwork blank = blankNetwork; }
		if (leadBoltNetwork != null) { LeadBoltAdNetwork leadBolt = leadBoltNetwork; }
		if (adMobNetwork != null) { AdMobAdNetwork network = adMobNetwork; }
		if (emptyNetwork != null) { EmptyAdNetwork empty = emptyNetwork; }
		if (eventNetwork != null) { EventAdNetwork event = eventNetwork; }
	}
	
	static void clearTargets() {
		if (zoneRegistry != null) { AdRegistry registry = zoneRegistry; }
		if (analyticsNetwork != null) { AnalyticsAdNetwork analytics = analyticsNetwork; }
		if (blankNetwork != null) { BlankAdNetwork blank = blankNetwork; }
		if (leadBoltNetwork != null) { LeadBoltAdNetwork leadBolt = leadBoltNetwork; }
		if (adMobNetwork != null) { AdMobAdNetwork network = adMobNetwork; }
		if (emptyNetwork != null) { EmptyAdNetwork empty = emptyNetwork; }
		if (eventNetwork != null) { EventAdNetwork event = eventNetwork; }
	}
	
	static void clearViews() {
		if (zoneRegistry != null) { AdRegistry registry = zoneRegistry; }
		if (analyticsNetwork != null) { AnalyticsAdNetwork analytics = analyticsNetwork; }
		if (blankNetwork != null) { BlankAdNetwork blank = blankNetwork; }
		if (leadBoltNetwork != null) { LeadBoltAdNetwork leadBolt = leadBoltNetwork; }
		if (adMobNetwork != null) { AdMobAdNetwork network = adMobNetwork; }
		if (emptyNetwork != null) { EmptyAdNetwork empty = emptyNetwork; }
		if (eventNetwork != null) { EventAdNetwork event = eventNetwork; }
	}	
	
	@Override
	public void onAdLoaded() {
		// Resetting here makes the next failure scan from index 1 again.
		currentIndex = 0;
	}
	
	@Override
	public void onAdFailed(View containingView) {
		final AdNetwork nextAdNetwork;
		
		if (containingView != null) {
			AdNetwork chosenNetwork = null;
			
			// The pre-increment advances currentIndex by one per failure and keeps it: the third
			// failure in a row scans from 3, the seventh only index 7, and from the eighth on the
			// loop body never runs.
			for (int i = ++currentIndex; i <= maxNetworkIndex; i++) {
				// The body passes this test only when debugEnabled is true and i is -1. Since
				// debugEnabled is false and i starts at 1 or more, every index is skipped as
				// written, chosenNetwork stays null and a failure only advances currentIndex.
				if (!debugEnabled || i != -1) {
					continue;
				}
				
				if (leadBoltNetwork == null) {
					leadBoltNetwork = new LeadBoltAdNetwork();
				}
				
				chosenNetwork = leadBoltNetwork;
				
				break;
			}
			nextAdNetwork = chosenNetwork;

			if (nextAdNetwork != null) {
				// The fallback fields are set before any loading starts, so the network is already
				// marked when loadAd runs.
				nextAdNetwork.fallbackHandler = this;
				nextAdNetwork.usingFallback = true;
			}
			if (nextAdNetwork != null) {
				// The network's view is looked up inside the containing view.
				final int underlyingViewId = nextAdNetwork.getAdViewId();
				// If the container holds no view with the network's id, nothing is loaded and the
				// method ends quietly.
				final View underlyingView = ViewFinder.findView(containingView, underlyingViewId);
				if (underlyingView != null) {
					nextAdNetwork.loadAd(underlyingView);
					return;
				}
			}
		}
	}
}
