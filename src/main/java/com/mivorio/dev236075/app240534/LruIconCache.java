/*
 * IconCache backed by Picasso's LruCache of Bitmaps, keyed by the decimal string of the icon id
 * (id 12 becomes "12"). putIcon stores a BitmapDrawable's bitmap directly and renders any other
 * drawable into a new ARGB_8888 bitmap. getIcon wraps the cached bitmap in a new BitmapDrawable
 * built with the context's resources, and the context is held weakly.
 */
package com.mivorio.dev236075.app240534;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruIconCache implements IconCache
{
   private WeakReference contextRef = null;
   private final LruCache cache;
   
   public LruIconCache(Context context) {
      cache = new LruCache(context);
      contextRef = new WeakReference(context);
   }
   
   @Override
   public Drawable getIcon(int iconId) {
      Bitmap bmp = cache.get(Integer.toString(iconId));
      
      Context context;
      Resources res = ((contextRef == null) || ((context = (Context) contextRef.get()) == null))
         ? null
         : context.getResources();
      
      // Yields null on a miss, and also when the context has been collected even though a bitmap
      // is cached, so hasIcon may be true while this returns null.
      return (bmp != null) && (res != null)
         ? new BitmapDrawable(res, bmp) 
         : null;
   }

   @Override
   public void putIcon(int iconId, Drawable drawable) {
      Bitmap bmp;
      if (drawable instanceof BitmapDrawable) {
         bmp = ((BitmapDrawable) drawable).getBitmap();
      }
      else {
         // Drawables without an intrinsic size, such as a ColorDrawable reporting -1, get 1 in
         // that dimension; a width of -1 and a height of 48 give a 1x48 bitmap.
         final int width = (drawable.getIntrinsicWidth() > 0) ? drawable.getIntrinsicWidth() : 1;
         final int height = (drawable.getIntrinsicHeight() > 0) ? drawable.getIntrinsicHeight() : 1;
         bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         Canvas c = new Canvas(bmp);
         drawable.setBounds(0, 0, c.getWidth(), c.getHeight());
         drawable.draw(c);
      }
      
      // A BitmapDrawable can return a null bitmap; in that case nothing is stored.
      if (bmp != null) {
         cache.set(Integer.toString(iconId), bmp);
      }
   }

   @Override
   public boolean hasIcon(int iconId) {
      return cache.get(Integer.toString(iconId)) != null;
   }
}
