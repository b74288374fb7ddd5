package com.vivo.mobilead.banner;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: the parameters of a banner position;
 * the placeholder banner never refreshes, so the interval is not kept.
 */
public class BannerAdParams {
    public String posId;

    public static class Builder {
        private final BannerAdParams params = new BannerAdParams();

        public Builder(String posId) {
            params.posId = posId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return params;
        }
    }
}
