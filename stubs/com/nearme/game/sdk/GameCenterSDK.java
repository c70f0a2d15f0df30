/*
 * Part of the stand-in for the game-centre app and its account service, which cannot be had here.
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK
{
    private static final String TAG = "GameCenter";
    private static final int NO_SERVICE = -1;
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    public static GameCenterSDK getInstance() { return INSTANCE; }

    /** Logs in the device's game-centre account; the answer comes later on the main looper. */
    public void doLogin(Context context, ApiCallback callback)
    {
        Log.i(TAG, "doLogin");
        later(() -> callback.onSuccess("login"));
    }

    /** No server here tells the newest version. */
    public void getNewestVersionCode(ApiCallback callback)
    {
        Log.i(TAG, "getNewestVersionCode");
        later(() -> callback.onFailure("no game-centre server", NO_SERVICE));
    }

    /** No account here is verified. */
    public void doGetVerifiedInfo(ApiCallback callback)
    {
        Log.i(TAG, "doGetVerifiedInfo");
        later(() -> callback.onFailure("no verified account", NO_SERVICE));
    }

    /** The exit confirmation: confirming calls exitGame(), the other button only closes it. */
    public void onExit(Activity activity, GameExitCallback callback)
    {
        Log.i(TAG, "onExit");
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.exitGame())
                .setNegativeButton("取消", null)
                .show();
    }

    public void jumpLeisureSubject() { Log.i(TAG, "jumpLeisureSubject: the game centre's more-games page would open"); }

    private static void later(Runnable answer) { new Handler(Looper.getMainLooper()).post(answer); }
}
