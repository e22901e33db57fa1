/*
 * Shows the feed's entries in a pull-to-refresh list whose adapter reads a cursor over
 * EntryContract.CONTENT_URI, and starts a FeedLoader for the feed_url string once on creation and
 * again on every pull. Tapping a row goes one of two ways, depending on the link_action resource:
 * it opens RSSClassicContentActivity at the row's position, or it opens the row's link. The action
 * bar carries the navigation dropdown, and onStart selects this screen's entry in it again so that
 * returning from another screen shows the right item.
 */
package com.mivorio.dev236075.app240534;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The feed screen: the entries of the feed at feed_url, loaded when the screen opens and again on
 * pull to refresh.
 */
public class RSSClassicActivity extends SherlockActivity implements RefreshListener, AdapterView.OnItemClickListener {
    PullToRefreshListView pullToRefreshView;
    int activityIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_classic);

        // Kept in a field because onStart needs it to reselect this screen in the dropdown each
        // time the screen becomes visible.
        activityIndex = ActivityUtils.getActivityIndex(this);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActivityUtils.configureDisplay(actionBar, false);
            ActivityUtils.setupNavigationDropdown(actionBar, activityIndex);
        }

        pullToRefreshView = (PullToRefreshListView) findViewById(R.id.feed_list);
        ListView listView = pullToRefreshView.getRefreshableView();
        Cursor cursor = getContentResolver().query(EntryContract.CONTENT_URI, null, null, null, null);
        // The activity takes charge of the cursor's lifecycle, deactivating it on stop, requerying
        // it on restart and closing it on destroy, so no close call appears here.
        startManagingCursor(cursor);
        listView.setAdapter(new EntryListAdapter(this, cursor, listView, R.layout.entry_list_item, (byte) 0));
        // The empty view appears while the cursor has no rows, for example before the first load
        // has written any entries.
        pullToRefreshView.setEmptyView(findViewById(R.id.feed_empty));
        listView.setOnItemClickListener(this);
        pullToRefreshView.setOnRefreshListener(this);
        // Without this call the list would stay empty until the first pull.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        new FeedLoader(this).execute(getString(R.string.feed_url));
    }

    /**
     * Does what the link_action setting says: show the entry's content, or open its link.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The integer resource is used as an ordinal into LinkAction, so it must lie between 0 and
        // the number of constants minus one, or this line throws.
        LinkAction action = LinkAction.values()[getResources().getInteger(R.integer.link_action)];
        if (action == LinkAction.SHOW_RSS_CONTENT) {
            // The content screen runs the same unfiltered query and uses this number as its pager
            // index, so both screens depend on the rows coming back in the same order.
            startActivity(new Intent(this, RSSClassicContentActivity.class).putExtra("position", position));
        } else {
            // The adapter's item is its cursor, already moved to the tapped row, so the link
            // column is read from that row.
            Cursor cursor = (Cursor) parent.getItemAtPosition(position);
            LinkOpener.openLinkOrToast(this, cursor.getString(cursor.getColumnIndexOrThrow("link")));
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 0 is handled here, as the about dialog; any other id goes to the default
        // handling.
        return (id == 0) ? AboutDialogs.createAboutDialog(this) : super.onCreateDialog(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home selection is tried first, and the default handling runs only when ActivityUtils
        // does not consume the item.
        return ActivityUtils.handleHomeSelection(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityUtils.selectNavigationItem(getSupportActionBar(), activityIndex);
    }
}
