/*
 * Builds and loads an AdMob banner for one container. showAd runs the steps in order: create the
 * AdView with the fixed banner id, set the ad unit, add it to the container, then loadAd. loadAd
 * attaches one AdFallbackListener as both the ad listener and the click listener, and gives it the
 * banner's parent, the same id and fallbackHandler.
 */
package com.mivorio.dev236075.app240534;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

/**
 * The primary network: an AdMob banner.
 */
public final class AdMobAdNetwork extends AdNetwork {
	@Override
	public View createView(LayoutInflater li) {
		AdView adView = new AdView(li.getContext());
		adView.setId(getAdViewId());
		return adView;
	}

	@Override
	protected boolean isEnabled() {
		return true;
	}

	/**
	 * Adds the banner to vg and loads it; vg is the containing view that the listener and the
	 * fallback search look in.
	 */
	@Override
	public boolean showAd(Activity activity, ViewGroup vg, AdConfig adConfig) {
		if (!isEnabled()) {
			return false;
		}
		AdView adView = (AdView) createView(activity.getLayoutInflater());
		adView.setAdUnitId(adConfig.adUnitId);
		// Adding first matters: loadAd returns false for a view with no View parent, and that
		// parent becomes the listener's containing view.
		vg.addView(adView);
		return loadAd(adView);
	}

	@Override
	protected int getAdViewId() {
		return R.id.ad_banner;
	}

	@Override
	protected boolean loadAd(View v) {
		if (!(v instanceof AdView) || !(v.getParent() instanceof View)) {
			return false;
		}
		AdView adView = (AdView) v;
		AdFallbackListener listener = new AdFallbackListener((View) v.getParent(), getAdViewId(), fallbackHandler);
		adView.setAdListener(listener);
		adView.setOnClickListener(listener);
		adView.loadAd();
		return true;
	}
}
