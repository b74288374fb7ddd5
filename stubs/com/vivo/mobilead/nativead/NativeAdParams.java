package com.vivo.mobilead.nativead;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: the parameters of an ad position.
 */
public class NativeAdParams {
    public String posId;

    public static class Builder {
        private final NativeAdParams params = new NativeAdParams();

        public Builder(String posId) {
            params.posId = posId;
        }

        public NativeAdParams build() {
            return params;
        }
    }
}
