/*
 * Stand-in for the Unity engine's player view, which cannot be had here. It draws a plain
 * solid background where the game would draw and logs, under the tag "Unity", what the
 * activity hands to the engine.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
    private static final String TAG = "Unity";

    public UnityPlayer(Context context)
    {
        super(context);
        setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x5F));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Only logs here, unlike Unity, where quit shuts the engine down.
     */
    public void quit() { Log.i(TAG, "quit"); }

    public void pause() { Log.i(TAG, "pause"); }

    public void resume() { Log.i(TAG, "resume"); }

    public void lowMemory() { Log.i(TAG, "lowMemory"); }

    public void configurationChanged(Configuration newConfig) { Log.i(TAG, "configurationChanged " + newConfig); }

    public void windowFocusChanged(boolean hasFocus) { Log.i(TAG, "windowFocusChanged " + hasFocus); }

    public boolean injectEvent(InputEvent event)
    {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }

    public static void UnitySendMessage(String object, String method, String arg)
    {
        // Only logs; Unity calls the method on that GameObject.
        Log.i(TAG, "UnitySendMessage " + object + " " + method + " " + arg);
    }
}
