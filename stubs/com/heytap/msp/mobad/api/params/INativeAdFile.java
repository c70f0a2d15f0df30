/*
 * Part of the stand-in for the ad SDK and its ad server, which cannot be had here.
 */
package com.heytap.msp.mobad.api.params;

/** An image of a native ad. */
public interface INativeAdFile
{
    String getUrl();
}
