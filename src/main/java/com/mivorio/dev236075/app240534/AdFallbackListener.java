/*
 * Listens to one ad view. A received ad is reported to the handler as loaded. A failure hides the
 * view with viewId inside the containing view and passes the container to the handler, which can
 * then try another network. A click opens a fixed web address through LinkOpener. The container
 * and the handler are held weakly, so once either is collected the matching callbacks do nothing.
 */
package com.mivorio.dev236075.app240534;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.ErrorCode;

import java.lang.ref.WeakReference;

public final class AdFallbackListener implements View.OnClickListener, AdListener {
	final WeakReference viewRef;
	final int flags;
	final int viewId;
	final WeakReference listenerRef;
	
	public AdFallbackListener(View containingView, int adViewId, AdNetworkCallback adFallbackHandler) {
		viewRef = new WeakReference(containingView);
		flags = 0;
		viewId = adViewId;

		listenerRef = new WeakReference(adFallbackHandler);
	}
	
	@Override
	public void onReceiveAd(Ad ad) {
		AdNetworkCallback listener = (AdNetworkCallback) listenerRef.get();
		if (listener != null) {
			listener.onAdLoaded();
		}
	}
	
	@Override
	public void onFailedToReceiveAd(ErrorCode errorCode) {
		if (viewRef != null) {
			View containingView = (View) viewRef.get();
			if (containingView != null) {
				View underlyingView = containingView.findViewById(viewId);
				if (underlyingView != null) {
					underlyingView.setVisibility(View.GONE);
				}
				
				AdNetworkCallback listener = (AdNetworkCallback) listenerRef.get();
				if (listener != null) {
					// The handler gets the container rather than the hidden ad view, so the next
					// network can look up its own view id inside it.
					listener.onAdFailed(containingView);
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		Context context = v.getContext();
		if (context != null) {
			try {
				LinkOpener.openLink(context, "http://www.appmaker.example");
			}
			catch (ActivityNotFoundException anfe) {
				Toast.makeText(context, "Error loading URL", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
