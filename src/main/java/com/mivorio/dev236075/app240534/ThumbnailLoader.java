/*
 * Runs in the background: it queries the entry row at the given URI, chooses an image URL,
 * downloads and decodes the image, and stores the result in EntryListAdapter's cache under the URI
 * string. Back on the main thread, it sets the bitmap only while the ImageView's tag is still this
 * loader. List rows are recycled, and the tag check keeps a late result out of a row that now
 * shows another entry.
 */
package com.mivorio.dev236075.app240534;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads the image of the entry at the given URI into the cache, and into the view while the view
 * is still tagged with this loader.
 */
final class ThumbnailLoader extends AsyncTask<Uri, Void, Bitmap> {
    final EntryListAdapter adapter;
    final ImageView imageView;

    ThumbnailLoader(EntryListAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(Uri... uris) {
        String imageUrl = null;
        // Only the first URI is used; the row supplies the image column positions through the
        // adapter.
        Cursor cursor = adapter.context.getContentResolver().query(uris[0], null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // For example, a thumb of "a.png" with an empty media link gives a.png, while a
                // media link of "b.jpg" with useMediaLink set gives b.jpg.
                imageUrl = cursor.getString(adapter.thumbColumn);
                String mediaLink = cursor.getString(adapter.mediaLinkColumn);
                if (adapter.useMediaLink && mediaLink != null && !mediaLink.equals("")) {
                    imageUrl = mediaLink;
                }
            }
            cursor.close();
        }
        Bitmap bitmap = null;
        if (imageUrl != null) {
            // When the download throws an IOException, or the data cannot be decoded, bitmap stays
            // null.
            try {
                InputStream in = new URL(imageUrl).openStream();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
            }
        }
        // The result is cached even when it is null, under the same string that
        // ContentUris.withAppendedId gives for the entry.
        EntryListAdapter.cacheThumbnail(uris[0].toString(), bitmap);
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null && imageView.getTag() == this) {
            imageView.setImageBitmap(bitmap);
            // Clearing the tag means the view no longer belongs to any loader, so a second result
            // for it is ignored.
            imageView.setTag(null);
        }
    }
}
