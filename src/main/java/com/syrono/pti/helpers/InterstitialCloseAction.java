/*
 * Callback that runs after an interstitial closes or fails to show, or right away when none is
 * loaded.
 */
package com.syrono.pti.helpers;

public interface InterstitialCloseAction {
    public void onInterstitialClose();
}
