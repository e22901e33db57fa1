/*
 * ListView used inside a PullToRefreshListView. setEmptyView is forwarded to the owner, which
 * calls applyEmptyView to reach the real ListView method, and getContextMenuInfo is made public.
 */
package com.mivorio.dev236075.app240534;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class InternalListView extends ListView implements EmptyViewSupport {
    final PullToRefreshListView owner;

    public InternalListView(PullToRefreshListView owner, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.owner = owner;
    }

    public final void applyEmptyView(View emptyView) {
        // Calls the superclass directly, because this class's own setEmptyView would send the call
        // back to the owner.
        super.setEmptyView(emptyView);
    }

    public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }
    public final void setEmptyView(View emptyView) {
        owner.setEmptyView(emptyView);
    }
}
