/*
 * Lists the titles from activity_titles, one row per screen, and asks IconLoader to fill each
 * row's icon. Rows are inflated from dashboard_item or reused. The position serves as the item id,
 * the icon index given to the loader and the icon view's tag.
 */
package com.mivorio.dev236075.app240534;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row for each of the app's screens: its title, and its icon from activity_icons, loaded off
 * the main thread.
 */
public class BaseItemAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final String[] titles;
    private final IconLoader iconLoader;

    public BaseItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        titles = context.getResources().getStringArray(R.array.activity_titles);
        // One loader for the adapter's whole life; every row's icon request goes through it.
        iconLoader = new IconLoader(new LruIconCache(context), context);
    }

    public int getCount() {
        return titles.length;
    }

    public Object getItem(int position) {
        return titles[position];
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * The icon view is tagged with its row, so a recycled view takes only the icon of the row it
     * shows now.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = (convertView != null) ? convertView : inflater.inflate(R.layout.dashboard_item, parent, false);
        ((TextView) view.findViewById(R.id.dashboard_title)).setText(titles[position]);
        ImageView iconView = (ImageView) view.findViewById(R.id.dashboard_icon);
        // Clearing first keeps a reused view from showing the previous row's icon until the new
        // one arrives.
        iconView.setImageDrawable(null);
        iconView.setTag(Integer.valueOf(position));
        iconLoader.queueIcon(position, new ImageViewTarget(iconView, position));
        return view;
    }
}
