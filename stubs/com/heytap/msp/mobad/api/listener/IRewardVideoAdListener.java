/*
 * Part of the stand-in for the ad SDK and its ad server, which cannot be had here.
 */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener
{
    void onAdSuccess();
    void onAdFailed(String s);
    void onVideoPlayClose(long playedMillis);
    void onVideoPlayStart();
    void onVideoPlayComplete();
    void onReward(Object... objects);
    void onAdClick(long clickedMillis);
    void onAdFailed(int code, String s);
    void onLandingPageOpen();
    void onLandingPageClose();
    void onVideoPlayError(String s);
}
