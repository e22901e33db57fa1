/*
 * Worker run on IconLoader's thread. It drains pendingRequests while holding its own lock, the
 * same lock that queueIcon takes to add a request. A request whose icon is cached is answered by
 * posting a PendingDelivery. Otherwise the drawable is read from the activity_icons TypedArray,
 * stored in the cache and posted to the loader's Handler as a DrawableDelivery. When the queue is
 * empty, run returns and the thread ends.
 */
package com.mivorio.dev236075.app240534;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoaderTask implements Runnable {
	final IconLoader loader;
	
	private IconLoaderTask(IconLoader iconLoader) {
		this.loader = iconLoader;
	}
	/* synthetic */ IconLoaderTask(IconLoader iconLoader, byte b) {
		this(iconLoader);
	}
	public final void run() {
		synchronized(this) {
			while (loader.pendingRequests.size() > 0) {
				IconRequest request = (IconRequest) loader.pendingRequests.remove(0);
				if (request != null) {
					// getIcon can return null even when hasIcon is true (LruIconCache does so once
					// its context is gone), so both are checked before a cache hit is trusted.
					if (loader.iconCache.hasIcon(request.iconIndex) && loader.iconCache.getIcon(request.iconIndex) != null) {
						loader.handler.post(new PendingDelivery(this, request));
					}
					else {
						final Context context = (loader.contextRef != null) 
								? (Context) loader.contextRef.get()
								: null;
						TypedArray iconArray = (loader.iconsRef != null)
								? (TypedArray) loader.iconsRef.get()
								: null;
						// The TypedArray is held weakly; if it was collected, it is obtained again
						// from the context's resources and read back from the refreshed reference.
						if (iconArray == null && (context != null)) {
							loader.reloadIcons(context.getResources());
							if (loader.iconsRef != null) {
								iconArray = (TypedArray) loader.iconsRef.get();
							}
						}
						
						// The index must lie in [0, length) and below 0xFFFFFF. Requests out of
						// range, or made after the context or the array is gone, are dropped
						// without any callback.
						if (((context != null)) && ((iconArray != null)) && (request != null)
								&& (request.iconIndex >= 0) && (request.iconIndex < 0xFFFFFF) && (request.iconIndex < iconArray.length())) {
							try {
								final Drawable drawable = iconArray.getDrawable(request.iconIndex);
								if (drawable != null) {
									loader.iconCache.putIcon(request.iconIndex, drawable);
									loader.handler.post(new DrawableDelivery(this, request, drawable));
								}
							}
							catch (Resources.NotFoundException e) {}
						}
					}
				}
			}
		}
	}
}
