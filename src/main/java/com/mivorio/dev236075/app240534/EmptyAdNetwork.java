/*
 * AdNetwork with the same no-op behaviour as BlankAdNetwork: it is disabled, creates no view, and
 * returns false from showAd and loadAd. It gives 0 as its ad view id.
 */
package com.mivorio.dev236075.app240534;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyAdNetwork extends AdNetwork {
	@Override
	public View createView(LayoutInflater li) {
		return null;
	}
	
	@Override
	protected boolean isEnabled() {
	  return false;
	}
	
	@Override
	public boolean showAd(Activity activity, ViewGroup vg, AdConfig adConfig) {
		return false;
	}
	
	@Override
	protected boolean loadAd(View v) {
		return false;
	}
	
	@Override
	protected int getAdViewId() {
		return 0;
	}
}
