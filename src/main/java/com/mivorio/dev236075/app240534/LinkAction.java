/*
 * Three constants naming how an entry's link is opened.
 */
package com.mivorio.dev236075.app240534;

public enum LinkAction {
    SHOW_RSS_CONTENT, OPEN_LINK_IN_APP, OPEN_LINK_IN_BROWSER;
}
