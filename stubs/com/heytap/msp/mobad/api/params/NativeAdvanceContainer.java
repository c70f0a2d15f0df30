/*
 * Part of the stand-in for the ad SDK and its ad server, which cannot be had here.
 */
package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view that holds a native ad's views. */
public class NativeAdvanceContainer extends FrameLayout
{
    public NativeAdvanceContainer(Context context, AttributeSet attrs) { super(context, attrs); }
}
