/*
 * Receives the outcome of a banner load, with the failed banner's layout passed on failure.
 */
package com.mivorio.dev236075.app240534;

import android.view.View;

/**
 * Load results of a banner; containingView is the layout that holds the failed banner.
 */
public interface AdNetworkCallback {
	void onAdLoaded();

	void onAdFailed(View containingView);
}
