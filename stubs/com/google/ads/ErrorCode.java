/*
 * Stand-in for the AdMob SDK, which can't be had here: why a banner received no ad.
 */
package com.google.ads;

public enum ErrorCode {
    INVALID_REQUEST, NO_FILL;
}
