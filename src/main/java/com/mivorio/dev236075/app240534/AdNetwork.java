/*
 * Base of the banner networks. A subclass makes the view, says whether it is enabled and loads
 * into a view, and showAd ties these together for one container. fallbackHandler and usingFallback
 * are package fields set from outside; nothing in this class reads them.
 */
package com.mivorio.dev236075.app240534;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One ad network's banner. getAdViewId is the id of the network's view inside the layout that
 * holds it; loadAd starts a load into that view and reports whether it could.
 */
public abstract class AdNetwork {
	/** Told of each load result; FallbackAdManager picks the next network after a failure. */
	AdNetworkCallback fallbackHandler;
	/** Set when this network stands in for one that failed. */
	boolean usingFallback = false;

	public abstract View createView(LayoutInflater li);

	protected abstract boolean isEnabled();

	public abstract boolean showAd(Activity activity, ViewGroup vg, AdConfig adConfig);

	protected abstract int getAdViewId();

	protected abstract boolean loadAd(View v);
}
