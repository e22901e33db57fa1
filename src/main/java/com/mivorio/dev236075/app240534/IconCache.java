/*
 * Drawable cache keyed by int icon index; IconLoaderTask checks it before loading and fills it
 * afterwards.
 */
package com.mivorio.dev236075.app240534;

import android.graphics.drawable.Drawable;

public interface IconCache {
   Drawable getIcon(int iconId);
   void putIcon(int iconId, Drawable drawable);
   boolean hasIcon(int iconId);
}
