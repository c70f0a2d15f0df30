/*
 * Part of the stand-in for the game-centre app and its account service, which cannot be had here.
 */
package com.nearme.game.sdk.callback;

public interface ApiCallback
{
    void onSuccess(String result);
    void onFailure(String msg, int code);
}
