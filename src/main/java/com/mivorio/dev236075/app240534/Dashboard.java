/*
 * Sets up the launcher list with SelectorItemAdapter and passes each tap to
 * ActivityUtils.openActivity.
 */
package com.mivorio.dev236075.app240534;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher screen: lists the app's screens and opens the one tapped.
 */
public class Dashboard extends SherlockActivity implements AdapterView.OnItemClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        ListView list = (ListView) findViewById(R.id.dashboard_list);
        list.setAdapter(new SelectorItemAdapter(this));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used as the screen index, so the adapter's row order must match the
        // index order that ActivityUtils uses.
        ActivityUtils.openActivity(this, position);
    }
}
