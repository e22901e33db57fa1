/*
 * Fetches an RSS feed on a background thread, parses its items into ContentValues keyed by entry
 * column, and passes them to EntryProvider.bulkInsert through the content resolver. onPostExecute
 * runs on the main thread after the background work, whether it succeeded or not, and ends the
 * activity's pull-to-refresh.
 */
package com.mivorio.dev236075.app240534;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Loads an RSS 2.0 feed and stores its items in place of the entries; a feed that can't be read
 * or parsed leaves them as they are. Either way the refresh ends.
 */
final class FeedLoader extends AsyncTask<String, Void, Void> {
    /**
     * Media RSS namespace. With namespace processing on, elements are matched by local name plus
     * this URI.
     */
    private static final String MEDIA_NS = "http://search.yahoo.com/mrss/";
    /** Item elements with text, and the entry column of each. */
    private static final String[][] TEXT_COLUMNS = {{"title", "title"}, {"link", "link"}, {"description", "summary"},
            {"encoded", "content"}, {"pubDate", "pubdate"}};

    final RSSClassicActivity activity;

    FeedLoader(RSSClassicActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... feedUrls) {
        try {
            // Only the first URL passed to execute is read.
            InputStream in = new URL(feedUrls[0]).openStream();
            try {
                ContentValues[] entries = parse(in);
                activity.getContentResolver().bulkInsert(EntryContract.CONTENT_URI, entries);
            } finally {
                in.close();
            }
        } catch (IOException e) {
        } catch (XmlPullParserException e) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.pullToRefreshView.onRefreshComplete();
    }

    static ContentValues[] parse(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        ArrayList items = new ArrayList();
        ContentValues item = null;
        // Walks the events until the document ends. item is non-null only between an item's start
        // and end tags, so elements outside items, such as the channel's own title, are skipped.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            String name = parser.getName();
            // The END_TAG test comes first, so name.equals is never reached for text events, where
            // getName gives null.
            if (event == XmlPullParser.END_TAG && name.equals("item")) {
                items.add(item);
                item = null;
            } else if (event != XmlPullParser.START_TAG) {
                continue;
            } else if (name.equals("item")) {
                item = new ContentValues();
            } else if (item != null) {
                String url = parser.getAttributeValue(null, "url");
                String type = parser.getAttributeValue(null, "type");
                // An image enclosure or a media thumbnail fills thumb; any other enclosure or
                // media content fills media_link. A later match in the same item overwrites an
                // earlier one.
                if (name.equals("thumbnail") && MEDIA_NS.equals(parser.getNamespace())) {
                    item.put("thumb", url);
                } else if (name.equals("enclosure") && type != null && type.startsWith("image/")) {
                    item.put("thumb", url);
                } else if (name.equals("enclosure") || (name.equals("content") && MEDIA_NS.equals(parser.getNamespace()))) {
                    item.put("media_link", url);
                } else {
                    // Names are local, so content:encoded arrives as encoded. nextText reads the
                    // text and leaves the parser on the element's end tag, which the loop's next
                    // call then passes.
                    for (int i = 0; i < TEXT_COLUMNS.length; i++) {
                        if (name.equals(TEXT_COLUMNS[i][0])) {
                            item.put(TEXT_COLUMNS[i][1], parser.nextText());
                        }
                    }
                }
            }
        }
        return (ContentValues[]) items.toArray(new ContentValues[items.size()]);
    }
}
