package com.mivorio.dev236075.app240534;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds queued icon requests and the icon typed array; the Handler is bound to the thread that
 * constructs the loader, which receives the results.
 */
public final class IconLoader {
   final Handler handler = new Handler();
   final IconLoaderTask loaderRunnable = new IconLoaderTask(this, (byte) 0);
   WeakReference contextRef = null;
   /**
    * Weak, so the typed array may be gone; the loader task then reloads it.
    */
   WeakReference iconsRef = null;
   final IconCache iconCache;
   final ArrayList pendingRequests;
   
   private int iconArrayId = 0;
   Thread loaderThread = new Thread(loaderRunnable);

   IconLoader(IconCache cache, Context context) {
      iconCache = cache;
      pendingRequests = new ArrayList();
      iconArrayId = R.array.activity_icons;
      contextRef = new WeakReference(context);
      Resources resources = context.getResources();
      if (resources != null) {
	      iconsRef = new WeakReference(resources.obtainTypedArray(R.array.activity_icons));
      }
   }
   
   /**
    * Queues the icon at index of activity_icons for callback. The loader thread ends once it finds
    * the queue empty, so the first request after that gets a new thread; the queue lock is the
    * one the thread holds while it works.
    */
   final void queueIcon(int index, ImageCallback callback) {
      IconRequest request = new IconRequest(this, (byte) 0);
      request.iconIndex = index;
      request.callback = callback;
      synchronized (loaderRunnable) {
         pendingRequests.add(request);
         if (pendingRequests.size() == 1) {
            if (loaderThread.getState() != Thread.State.NEW) {
               loaderThread = new Thread(loaderRunnable);
            }
            loaderThread.start();
         }
      }
   }

   /**
    * A recycled array must not be read again, so reloadIcons replaces the reference right after
    * this.
    */
   public final void recycleIcons() {
      if (iconsRef != null) {
         Object o = iconsRef.get();
         if (o != null) {
            ((TypedArray) o).recycle();
         }
      }
   }

   public final void reloadIcons(Resources resources) {
      recycleIcons();
      if (resources != null) {
         iconsRef = new WeakReference(resources.obtainTypedArray(iconArrayId));
      }
   }
}
