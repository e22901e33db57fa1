/*
 * ImageCallback that applies a drawable to an ImageView only while the view's tag is still the
 * Integer given here.
 */
package com.mivorio.dev236075.app240534;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements ImageCallback
{
   private final SoftReference viewRef;
   private final int tagId;
   
   public ImageViewTarget(ImageView view, int tag) {
      // A soft reference lets the view be reclaimed while a load is pending; a collected view just
      // ignores the result.
      viewRef = new SoftReference(view);
      tagId = tag;
   }
   
   @Override
   public void onDrawableLoaded(Drawable drawable) {
      ImageView image = (ImageView) viewRef.get();
      if (image != null) {
         Object tag = image.getTag();
         // A reused view tagged with another id ignores stale results. For example, a target built
         // with 5 drops the drawable if the tag is now 9. Clearing the tag after a match makes any
         // later delivery for the same id a no-op.
         if ((tag != null) && tag instanceof Integer) {
            Integer id = (Integer) tag;
            if (id.intValue() == tagId) {
               image.setTag(null);
               image.setImageDrawable(drawable);
            }
         }
      }
   }
}
