/*
 * Shows every entry from the same unfiltered query in a ViewPager, one page per row through
 * RssContentPagerAdapter, and starts at the "position" extra of the intent. getEntryContent
 * chooses the text that a page shows for a row.
 */
package com.mivorio.dev236075.app240534;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Window;

/**
 * The feed entries one page each, opened at the position its intent names.
 */
public class RSSClassicContentActivity extends SherlockFragmentActivity {
    /** The style sheet of each entry's page. */
    final String contentSettings = "body{margin:0} img{max-width:100%;height:auto}";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before the content view is set, so this call comes
        // ahead of super.onCreate and setContentView; the spinner is then switched off until a
        // page starts loading.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_content);
        setSupportProgressBarIndeterminateVisibility(false);

        Cursor cursor = getContentResolver().query(EntryContract.CONTENT_URI, null, null, null, null);
        startManagingCursor(cursor);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new RssContentPagerAdapter(this, this, getSupportFragmentManager(), cursor));
        // When the intent has no "position" extra, the pager opens at the first entry, index 0.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    /** The entry's content, or its summary where it has none. */
    static String getEntryContent(Cursor cursor) {
        String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
        // Either column may be null, so the result can be null when the entry has neither content
        // nor summary.
        return (content == null || content.equals("")) ? cursor.getString(cursor.getColumnIndexOrThrow("summary")) : content;
    }
}
