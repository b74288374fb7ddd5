package com.vivo.mobilead.video;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: the parameters of an ad position.
 */
public class VideoAdParams {
    public String posId;

    public static class Builder {
        private final VideoAdParams params = new VideoAdParams();

        public Builder(String posId) {
            params.posId = posId;
        }

        public VideoAdParams build() {
            return params;
        }
    }
}
