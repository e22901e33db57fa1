package com.mivorio.dev236075.app240534;

public abstract interface RefreshListener {
    /**
     * Takes no arguments and returns nothing; the implementer decides what refreshing does.
     */
    public abstract void onRefresh();

}
