package com.vivo.ad.model;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: an ad's failure.
 */
public class AdError {
    private final String errorMsg;

    public AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "AdError: " + errorMsg;
    }
}
