/*
 * Part of the stand-in for the ad SDK and its ad server, which cannot be had here.
 */
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams
{
    private final long fetchTimeout;

    private RewardVideoAdParams(long fetchTimeout) { this.fetchTimeout = fetchTimeout; }

    public long getFetchTimeout() { return fetchTimeout; }

    public static class Builder
    {
        private long fetchTimeout;

        public Builder setFetchTimeout(long fetchTimeout)
        {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public RewardVideoAdParams build() { return new RewardVideoAdParams(fetchTimeout); }
    }
}
