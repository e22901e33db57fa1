/*
 * Pager adapter that builds one RSSContentFragment per cursor row from the row's title, link,
 * content and publication date, plus the owning activity's contentSettings. Content comes from
 * RSSClassicContentActivity.getEntryContent, and each column lookup throws if the cursor lacks
 * that column.
 */
package com.mivorio.dev236075.app240534;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RssContentPagerAdapter extends BaseCursorPagerAdapter {
    final RSSClassicContentActivity activity;

    public RssContentPagerAdapter(RSSClassicContentActivity rssClassicContentActivity, Context context,
            FragmentManager fragmentManager, Cursor cursor) {
        super(context, fragmentManager, cursor);
        activity = rssClassicContentActivity;
    }

    @Override
    public final Fragment createFragment(Context context, Cursor cursor) {
        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));

        String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));

        String content = RSSClassicContentActivity.getEntryContent(cursor);

        // An empty or unparsable pubdate leaves the date text empty; otherwise it is formatted
        // against the current time.
        String pubDateStr = "";
        String pubDate = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));
        if (pubDate != null && !pubDate.equals("")) {
            Date pubDateD = DateHelper.parse(pubDate);
            if (pubDateD != null) {
                pubDateStr = DateHelper.formatForDisplay(context, pubDateD, new Date());
            }
        }
        return RSSContentFragment.newInstance(title, link, content, pubDateStr, activity.contentSettings);
    }
}
