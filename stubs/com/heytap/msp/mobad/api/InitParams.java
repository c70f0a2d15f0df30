/*
 * Part of the stand-in for the ad SDK and its ad server, which cannot be had here.
 */
package com.heytap.msp.mobad.api;

public class InitParams
{
    public static class Builder
    {
        public InitParams build() { return new InitParams(); }
    }
}
