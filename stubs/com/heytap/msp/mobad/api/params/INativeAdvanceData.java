/*
 * Part of the stand-in for the ad SDK and its ad server, which cannot be had here.
 */
package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.view.View;

import java.util.List;

public interface INativeAdvanceData
{
    boolean isAdValid();
    List<INativeAdFile> getImgFiles();
    INativeAdFile getLogoFile();
    String getTitle();
    String getDesc();
    String getClickBnText();
    void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews);
}
