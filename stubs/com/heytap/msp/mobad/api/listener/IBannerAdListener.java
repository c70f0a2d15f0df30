/*
 * Part of the stand-in for the ad SDK and its ad server, which cannot be had here.
 */
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener
{
    void onAdClose();
    void onAdReady();
    void onAdShow();
    void onAdFailed(String s);
    void onAdFailed(int code, String s);
    void onAdClick();
}
