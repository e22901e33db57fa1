/*
 * Carries the ad unit id that AdMobAdNetwork.showAd sets on the banner it creates.
 */
package com.mivorio.dev236075.app240534;

/**
 * What a network needs to ask for a banner: the ad unit it is shown for.
 */
final class AdConfig {
	final String adUnitId;

	AdConfig(String adUnitId) {
		this.adUnitId = adUnitId;
	}
}
