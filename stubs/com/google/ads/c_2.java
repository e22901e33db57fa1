/*
 * Stand-in for the AdMob SDK, which can't be had here: the listener that a banner reports its
 * load results to.
 */
package com.google.ads;

public interface c_2 {
    void a(a_2 ad);

    void a(e errorCode);
}
