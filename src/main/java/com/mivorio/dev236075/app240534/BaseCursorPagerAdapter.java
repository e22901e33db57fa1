/*
 * Adapts a cursor to a fragment pager for a ViewPager: the page count is the row count, and
 * getItem moves the one shared cursor before handing it to the subclass.
 */
package com.mivorio.dev236075.app240534;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * One page for each row of the cursor; createFragment reads the row the cursor is moved to.
 */
public abstract class BaseCursorPagerAdapter extends FragmentStatePagerAdapter {
    protected final Context context;
    protected final Cursor cursor;

    public BaseCursorPagerAdapter(Context context, FragmentManager fragmentManager, Cursor cursor) {
        super(fragmentManager);
        this.context = context;
        this.cursor = cursor;
    }

    public abstract Fragment createFragment(Context context, Cursor cursor);

    @Override
    public Fragment getItem(int position) {
        // All pages share this cursor, so createFragment must copy what it needs from the current
        // row before returning, because the next getItem moves the cursor again.
        cursor.moveToPosition(position);
        return createFragment(context, cursor);
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }
}
