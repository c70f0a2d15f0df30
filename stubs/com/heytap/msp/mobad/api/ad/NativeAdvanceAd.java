/*
 * Part of the stand-in for the ad SDK and its ad server, which cannot be had here.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.Collections;
import java.util.List;

public class NativeAdvanceAd
{
    private final Context context;
    private final String adUnitId;
    private final INativeAdvanceLoadListener listener;
    private Data served;

    public NativeAdvanceAd(Context context, String adUnitId, INativeAdvanceLoadListener listener)
    {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd()
    {
        AdServer.load(context, "native", adUnitId, () -> {
            served = new Data();
            listener.onAdSuccess(Collections.singletonList(served));
        }, listener::onAdFailed);
    }

    public void destroyAd()
    {
        Log.i(AdServer.TAG, "destroy native " + adUnitId);
        if (served != null) {
            served.valid = false;
        }
    }

    /** The placeholder ad: its image and logo are images that Android itself has. */
    private class Data implements INativeAdvanceData
    {
        boolean valid = true;

        @Override public boolean isAdValid() { return valid; }

        @Override public List<INativeAdFile> getImgFiles()
        {
            return Collections.singletonList(() -> "drawable://" + android.R.drawable.ic_menu_gallery);
        }

        @Override public INativeAdFile getLogoFile() { return () -> "drawable://" + android.R.drawable.sym_def_app_icon; }

        @Override public String getTitle() { return "AD " + adUnitId; }

        @Override public String getDesc() { return "Native ad of unit " + adUnitId; }

        @Override public String getClickBnText() { return "Open " + adUnitId; }

        @Override public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews)
        {
            // Only logs here; the real SDK's bindToView attaches the ad's click and impression
            // handling to the given views, which this one leaves untouched.
            Log.i(AdServer.TAG, "bind native " + adUnitId + " to " + clickViews.size() + " click areas");
        }
    }
}
