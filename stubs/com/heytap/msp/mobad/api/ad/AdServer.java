/*
 * Part of the stand-in for the ad SDK: its ad server. Every load is answered later on the main
 * looper, never inside the call; with no active network connection the load fails, otherwise
 * one placeholder ad is served.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

final class AdServer
{
    static final String TAG = "MobAd";
    static final int NO_NETWORK = -1;

    interface Failure { void failed(int code, String msg); }

    static void load(Context context, String kind, String adUnitId, Runnable served, Failure failure)
    {
        Log.i(TAG, "load " + kind + " " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                Log.i(TAG, "failed " + kind + " " + adUnitId + ": no network");
                failure.failed(NO_NETWORK, "no network");
            } else {
                Log.i(TAG, "served " + kind + " " + adUnitId);
                served.run();
            }
        });
    }
}
