/*
 * Supplies a ListView as the pull-to-refresh content and decides whether a pull may start from how
 * far the list is scrolled.
 */
package com.mivorio.dev236075.app240534;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView with a pull-to-refresh header.
 */
public final class PullToRefreshListView extends PullToRefreshBase {
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        // The attributes belong to this view, not to the list inside it.
        InternalListView listView = new InternalListView(this, context, null);
        listView.setId(android.R.id.list);
        return listView;
    }

    public final ListView getRefreshableView() {
        return (ListView) refreshableView;
    }

    /** The list shows emptyView while it has no rows. */
    public final void setEmptyView(View emptyView) {
        ((EmptyViewSupport) refreshableView).applyEmptyView(emptyView);
    }

    @Override
    protected boolean isReadyForPull() {
        ListView listView = (ListView) refreshableView;
        // An empty list has nothing to scroll back to, so a pull is always allowed.
        if (listView.getCount() == 0) {
            return true;
        }
        View first = listView.getChildAt(0);
        // The first item must be on screen with its top edge showing. Example: after a 10 px
        // scroll its top is -10, so the gesture stays with the list; before layout there is no
        // child and no pull starts.
        return listView.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0;
    }
}
