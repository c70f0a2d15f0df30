/*
 * Part of the stand-in for the ad SDK and its ad server, which cannot be had here.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd
{
    private final Context context;
    private final String adUnitId;
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adUnitId, IRewardVideoAdListener listener)
    {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params)
    {
        Log.i(AdServer.TAG, "reward video fetch timeout " + params.getFetchTimeout() + " ms");
        AdServer.load(context, "reward video", adUnitId, () -> listener.onAdSuccess(), (code, msg) -> {
            listener.onAdFailed(code, msg);
            listener.onAdFailed(msg);
        });
    }

    /** Plays the placeholder video through to its reward. */
    public void showAd()
    {
        Log.i(AdServer.TAG, "show reward video " + adUnitId);
        // All callbacks run within this call, so onVideoPlayClose gets about zero ms; the real SDK
        // reports them while the video plays.
        long start = SystemClock.uptimeMillis();
        listener.onVideoPlayStart();
        listener.onVideoPlayComplete();
        listener.onReward();
        listener.onVideoPlayClose(SystemClock.uptimeMillis() - start);
    }
}
