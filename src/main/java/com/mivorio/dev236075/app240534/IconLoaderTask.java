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
			// Takes requests from the front until the queue is empty.
			while (loader.pendingRequests.size() > 0) {
				IconRequest request = (IconRequest) loader.pendingRequests.remove(0);
				if (request != null) {
					if (loader.iconCache.hasIcon(request.resId) && loader.iconCache.getIcon(request.resId) != null) {
						// Cache hit: the delivery reads the cache again on the handler thread.
						loader.handler.post(new PendingDelivery(this, request));
					}
					else {
						final Context context = (loader.contextRef != null) 
								? (Context) loader.contextRef.get()
								: null;
						TypedArray localArray = (loader.iconsRef != null)
								? (TypedArray) loader.iconsRef.get()
								: null;
						// If the typed array was collected, it is reloaded once from the context's
						// resources.
						if (localArray == null && (context != null)) {
							loader.reloadIcons(context.getResources());
							if (loader.iconsRef != null) {
								localArray = (TypedArray) loader.iconsRef.get();
							}
						}
						
						// The index must be from 0 to length - 1 and below 0xFFFFFF; any other
						// request is dropped without a callback.
						if (((context != null)) && ((localArray != null)) && (request != null)
								&& (request.resId >= 0) && (request.resId < 0xFFFFFF) && (request.resId < localArray.length())) {
							try {
								final Drawable drawable = localArray.getDrawable(request.resId);
								if (drawable != null) {
									// Cached before posting, so later requests for the same index
									// are served from the cache.
									loader.iconCache.putIcon(request.resId, drawable);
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
