/*
 * Part of the stand-in for the ad SDK and its ad server, which cannot be had here.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd
{
    private final Activity activity;
    private final String adUnitId;
    private IBannerAdListener listener;
    private TextView adView;

    public BannerAd(Activity activity, String adUnitId)
    {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdListener(IBannerAdListener listener) { this.listener = listener; }

    /** A solid bar with the word AD, where the served banner shows. */
    public View getAdView()
    {
        if (adView == null) {
            float density = activity.getResources().getDisplayMetrics().density;
            adView = new TextView(activity);
            adView.setText("AD");
            adView.setTextColor(Color.WHITE);
            adView.setBackgroundColor(Color.rgb(0xE6, 0x5C, 0x00));
            adView.setGravity(Gravity.CENTER);
            adView.setMinWidth((int) (320 * density));
            adView.setMinHeight((int) (50 * density));
        }
        return adView;
    }

    public void loadAd()
    {
        AdServer.load(activity, "banner", adUnitId, () -> {
            listener.onAdReady();
            Log.i(AdServer.TAG, "show banner " + adUnitId);
            listener.onAdShow();
        }, (code, msg) -> {
            listener.onAdFailed(code, msg);
            listener.onAdFailed(msg);
        });
    }
}
