/*
 * Single-method callback; implementers do their refresh work in onRefresh.
 */
package com.mivorio.dev236075.app240534;

public interface RefreshListener {
    void onRefresh();

}
