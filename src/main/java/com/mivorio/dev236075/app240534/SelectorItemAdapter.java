/*
 * BaseItemAdapter that sets the holo light list selector as the background of every row, on each
 * getView call, so recycled views get it too.
 */
package com.mivorio.dev236075.app240534;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class SelectorItemAdapter extends BaseItemAdapter {
    public SelectorItemAdapter(Context context) {
        super(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view != null) {
            view.setBackgroundResource(R.drawable.dash_list_selector_holo_light);
        }
        return view;
    }
}
