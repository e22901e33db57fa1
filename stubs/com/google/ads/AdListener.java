/*
 * Stand-in for the AdMob SDK, which can't be had here: the listener that a banner reports its
 * load results to.
 */
package com.google.ads;

public interface AdListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(ErrorCode errorCode);
}
