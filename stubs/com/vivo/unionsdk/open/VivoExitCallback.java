package com.vivo.unionsdk.open;

/**
 * Stand-in for the vivo union SDK (sign-in and payment), which no registry serves: the answer of the exit dialog.
 */
public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
