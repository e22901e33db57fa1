/*
 * Binds rows of a feed-entry cursor to item views in a ListView. newView builds one
 * EntryViewHolder per inflated view and stores it as the view's tag. bindView then fills in the
 * title, summary, date and, when enabled, a thumbnail. Thumbnails come from a static
 * soft-reference cache keyed by the entry's content URI, or else from a ThumbnailLoader task kept
 * in the ImageView's tag. When the cursor content changes, onContentChanged finds the entry that
 * was at the top of the list and scrolls so it stays there.
 */
package com.mivorio.dev236075.app240534;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class EntryListAdapter extends CursorAdapter {

    protected static ColorDrawable placeholderDrawable = new ColorDrawable(Color.TRANSPARENT);
    /**
     * Shared by every adapter instance; it maps content URI strings to SoftReference<Bitmap>, so
     * the system can reclaim the bitmaps under memory pressure.
     */
    protected static final ConcurrentHashMap thumbnailCache = new ConcurrentHashMap(15);
    static Html.ImageGetter imageGetter = new HtmlImageGetter();
    protected Context context;
    protected final LayoutInflater inflater;

    /**
     * When true, bindView checks the media_link column before thumb to decide whether there is an
     * image to load.
     */
    protected boolean useMediaLink = false;
    protected boolean showThumbnails = false;

    protected int itemLayout;
    protected int idColumn;
    protected int titleColumn;
    protected int summaryColumn;
    protected int linkColumn;
    protected int contentColumn;
    protected int pubDateColumn;
    protected int thumbColumn;
    protected int mediaLinkColumn;
    protected int titleViewId;
    protected int descriptionViewId;
    protected int dateViewId;
    protected int thumbnailViewId;
    /**
     * Zero in either dimension keeps the thumbnail size from the item layout.
     */
    protected int thumbWidth = 0;
    protected int thumbHeight = 0;

    protected ListView listView;
    /**
     * Set when one header row precedes the entries, so list positions are one higher than cursor
     * indexes.
     */
    protected boolean hasHeader = false;
    protected int thumbGravity = Gravity.CENTER;

    public EntryListAdapter(Context context, Cursor cursor, ListView listView, int itemLayout) {
        // true turns on autoRequery, so the cursor is requeried when its content changes.
        super(context, cursor, true);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.itemLayout = itemLayout;

        // Column indexes are resolved once here, and any cursor bound later is read with these
        // same indexes; a missing column makes getColumnIndexOrThrow throw
        // IllegalArgumentException.
        idColumn = cursor.getColumnIndexOrThrow("_id");
        titleColumn = cursor.getColumnIndexOrThrow("title");
        summaryColumn = cursor.getColumnIndexOrThrow("summary");
        linkColumn = cursor.getColumnIndexOrThrow("link");
        contentColumn = cursor.getColumnIndexOrThrow("content");
        pubDateColumn = cursor.getColumnIndexOrThrow("pubdate");
        thumbColumn = cursor.getColumnIndexOrThrow("thumb");
        mediaLinkColumn = cursor.getColumnIndexOrThrow("media_link");

        titleViewId = R.id.entry_title;
        descriptionViewId = R.id.entry_description;
        dateViewId = R.id.entry_date;

        this.listView = listView;
    }

    /**
     * Same as the other constructor but turns thumbnails on using the R.id.thumbnail view; the
     * marker value is not used.
     */
    public EntryListAdapter(Context context, Cursor cursor, ListView listView, int itemLayout, byte marker) {
        this(context, cursor, listView, itemLayout);
        titleViewId = R.id.entry_title;
        descriptionViewId = R.id.entry_description;
        dateViewId = R.id.entry_date;

        thumbnailViewId = R.id.thumbnail;

        showThumbnails = true;
    }

    // Keeps a loaded thumbnail in the soft-reference cache under its content URI
    static void cacheThumbnail(String key, Bitmap bitmap) {
        // Null bitmaps are skipped, and an existing entry under the same key is replaced.
        if (bitmap != null) {
            thumbnailCache.put(key, new SoftReference<Bitmap>(bitmap));
        }
    }

    public final void bindView(View view, Context context, Cursor cursor) {
        if ((view == null) || (cursor == null)) {
            return;
        }
        // A view without an EntryViewHolder tag is left as it is.
        EntryViewHolder holder = (EntryViewHolder) view.getTag();

        if (holder == null) {
            return;
        }

        // onContentChanged reads this id back to find the top entry.
        holder.entryId = cursor.getInt(idColumn);

        if (showThumbnails) {
            ImageView thumbView = holder.thumbnailView;
            if ((thumbView != null) && (cursor != null)) {
                // A recycled row drops the loader tag left by its previous binding before a new
                // image is chosen.
                thumbView.setTag(null);
                try {

                    Uri contentUri = ContentUris.withAppendedId(EntryContract.CONTENT_URI, cursor.getInt(idColumn));

                    if (contentUri != null) {

                        String contentUriStr = contentUri.toString();
                        SoftReference cachedThumb = (SoftReference) thumbnailCache.get(contentUriStr);
                        Bitmap bitmap = null;
                        if (cachedThumb != null) {
                            bitmap = (Bitmap) cachedThumb.get();

                            // The bitmap was reclaimed, so the stale entry is removed and the
                            // image is loaded again below.
                            if (bitmap == null) {
                                thumbnailCache.remove(contentUriStr);
                            }
                        }

                        if (bitmap != null) {
                            thumbView.setImageBitmap(bitmap);
                            thumbView.setTag(null);
                        } else {
                            String imageName = null;
                            // With media links on, a null or empty media_link falls back to thumb;
                            // for example, media_link "" with thumb set still starts a load.
                            if (useMediaLink) {
                                imageName = cursor.getString(mediaLinkColumn);
                                if (imageName == null || imageName.equals("")) {
                                    imageName = cursor.getString(thumbColumn);
                                }
                            } else {
                                imageName = cursor.getString(thumbColumn);
                            }

                            if ((imageName != null) && (!imageName.equals(""))) {
                                // The image is cleared first so a recycled row does not show the
                                // previous entry's picture while loading; the loader gets the
                                // content URI, not the image name.
                                thumbView.setImageBitmap(null);
                                ThumbnailLoader loader = new ThumbnailLoader(this, thumbView);
                                thumbView.setTag(loader);
                                loader.execute(new Uri[]{contentUri});
                            } else {
                                thumbView.setImageResource(R.drawable.rss_feed_default);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        if (holder.titleView != null) {
            String title = cursor.getString(titleColumn);
            if (title != null) {
                holder.titleView.setText(Html.fromHtml(title, imageGetter, null));
            } else {
                holder.titleView.setText("");
            }
        }
        if (holder.summaryView != null) {
            String summary = cursor.getString(summaryColumn);
            if (summary != null) {
                String title = cursor.getString(titleColumn);
                // The summary is hidden when it is empty or equal to the title; otherwise leading
                // whitespace is stripped, so "  Hello" shows as "Hello".
                if ((!summary.equals("")) && (!summary.equals(title))) {
                    summary = summary.replaceAll("^\\s+", "");
                    holder.summaryView.setText(summary);
                    // An earlier binding of this recycled row may have hidden the view, so
                    // visibility is restored here.
                    if (holder.summaryView.getVisibility() != View.VISIBLE) {
                        holder.summaryView.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.summaryView.setVisibility(View.GONE);
                }
            } else {
                holder.summaryView.setVisibility(View.GONE);
            }
        }
        if (holder.dateView != null) {
            String sPubDate = cursor.getString(pubDateColumn);
            if ((sPubDate != null) && (!sPubDate.equals(""))) {
                // An empty or unparsable date shows as an empty string; a parsed date is formatted
                // against the current time.
                Date pubDate = DateHelper.parse(sPubDate);
                if (pubDate != null) {
                    holder.dateView.setText(DateHelper.formatForDisplay(this.context, pubDate, new Date()));
                } else {
                    holder.dateView.setText("");
                }
            } else {
                holder.dateView.setText("");
            }
        }

    }

    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        View layout = inflater.inflate(itemLayout, parent, false);
        if (layout != null) {
            EntryViewHolder holder = new EntryViewHolder();
            holder.titleView = ((TextView) layout.findViewById(titleViewId));
            holder.summaryView = ((TextView) layout.findViewById(descriptionViewId));
            holder.dateView = ((TextView) layout.findViewById(dateViewId));
            if (showThumbnails) {
                holder.thumbnailView = ((ImageView) layout.findViewById(thumbnailViewId));
            } else {
                holder.thumbnailView = null;
            }
            // A fixed size applies only when both dimensions are nonzero, and the
            // thumbnail_selector overlay gets the same centered size so it matches the image.
            if ((thumbWidth != 0) && (thumbHeight != 0)) {
                if (holder.thumbnailView != null) {
                    FrameLayout.LayoutParams thumbParams = new FrameLayout.LayoutParams(thumbWidth, thumbHeight,
                            Gravity.CENTER);
                    holder.thumbnailView.setLayoutParams(thumbParams);

                    ImageView thumbSelector = (ImageView) layout.findViewById(R.id.thumbnail_selector);
                    if (thumbSelector != null) {
                        thumbSelector.setLayoutParams(new FrameLayout.LayoutParams(thumbWidth, thumbHeight,
                                Gravity.CENTER));
                    }
                }
            }
            layout.setTag(holder);
        }
        return layout;
    }

    // Keeps the entry at the top of the list in place when the cursor content changes
    @Override
    protected final void onContentChanged() {
        // topId stays -1 when no entry was recorded, and then no scroll is restored.
        int topId = -1;
        int topIndex = 0;
        if (listView != null) {

            topIndex = listView.getFirstVisiblePosition();
            if (hasHeader) {
                // With a header, first visible position 0 is the header itself; it becomes -1
                // here, so nothing is recorded.
                topIndex = topIndex - 1;
            }
            if (topIndex >= 0) {

                View topView = listView.getChildAt(0);
                if (topView != null) {

                    EntryViewHolder topViewHolder = (EntryViewHolder) topView.getTag();

                    if (topViewHolder != null) {
                        topId = topViewHolder.entryId;
                    }
                }
            }
        }
        // The top entry must be read before this call, because autoRequery requeries the cursor
        // here and rows may move.
        super.onContentChanged();

        if ((topId != -1) && (listView != null)) {
            Cursor cursor = getCursor();
            if ((cursor != null) && (!cursor.isClosed())) {
                // Linear scan of the cursor for the recorded id; if the id is gone, the list keeps
                // its current position.
                if (cursor.moveToFirst()) {
                    int index = 0;
                    do {
                        int id = cursor.getInt(idColumn);
                        if (id == topId) {
                            if (index != topIndex) {

                                // Converts the entry's new cursor index to a list position; e.g.
                                // with a header and first visible position 5, topIndex is 4, and
                                // an entry now at index 7 gives newIndex 7 - 4 + 5 = 8, which is 7
                                // plus the header row.
                                int newIndex = index - topIndex + listView.getFirstVisiblePosition();

                                int topY = 0;
                                View topView = listView.getChildAt(0);
                                if (topView != null) {
                                    // The pixel offset of the partly scrolled top row is kept so
                                    // the content does not jump.
                                    topY = topView.getTop();
                                }

                                listView.setSelectionFromTop(newIndex, topY);
                            }
                            break;
                        }
                        index++;
                    } while (cursor.moveToNext());
                }
            }
        }
    }

}
