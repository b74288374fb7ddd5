package com.vivo.mobilead.splash;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: the parameters of a splash position,
 * of which the stand-in's splash uses only the position id.
 */
public class SplashAdParams {
    public String posId;

    public static class Builder {
        private final SplashAdParams params = new SplashAdParams();

        public Builder(String posId) {
            params.posId = posId;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            return this;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
