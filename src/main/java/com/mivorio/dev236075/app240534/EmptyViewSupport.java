/*
 * Lets PullToRefreshListView hand its empty view to the list inside it.
 */
package com.mivorio.dev236075.app240534;

import android.view.View;

/**
 * A refreshable view that can show an empty view in its place.
 */
interface EmptyViewSupport {
    void applyEmptyView(View emptyView);
}
