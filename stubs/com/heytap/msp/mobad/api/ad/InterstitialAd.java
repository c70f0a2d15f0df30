/*
 * Part of the stand-in for the ad SDK and its ad server, which cannot be had here.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd
{
    private final Activity activity;
    private final String adUnitId;
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String adUnitId)
    {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdListener(IInterstitialAdListener listener) { this.listener = listener; }

    public void loadAd()
    {
        AdServer.load(activity, "interstitial", adUnitId, () -> listener.onAdReady(), (code, msg) -> {
            listener.onAdFailed(code, msg);
            listener.onAdFailed(msg);
        });
    }

    public void showAd()
    {
        // Nothing is displayed here, unlike the real SDK; onAdShow is reported at once.
        Log.i(AdServer.TAG, "show interstitial " + adUnitId);
        listener.onAdShow();
    }
}
