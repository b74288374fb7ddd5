/*
 * Connects the vivo union SDK to the PlatBase lifecycle hooks: application start reads the vivo
 * app id from game config and initialises the SDK, pause and resume do nothing, and exiting shows
 * the SDK's exit prompt and kills the process if the user confirms.
 */
package com.daldelia.sdk.ch.plat;

import android.app.Activity;
import android.app.Application;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.daldelia.sdk.base.AppConfig;
import com.daldelia.sdk.base.PushDataControl;
import com.daldelia.sdk.base.log.Logger;

public class ChannelVIVO extends PlatBase {

    private static ChannelVIVO _instance = null;

    private ChannelVIVO(){}

    /**
     * Creates the one instance on first call and returns it afterwards.
     */
    public static PlatBase getInstance() {
        if (_instance == null) {
            _instance = new ChannelVIVO();
        }
        return _instance;
    }

    @Override
    public void onApplicatioinStart(Application app) {
        String appId = PushDataControl.readGameConfig("vivo_appId", "");
        Logger.i("vivo_app_id=" + appId);
        // A missing key yields the "" default, so initialisation is skipped.
        if ("".equals(appId)) {
            Logger.e("vivo must have vivo_app_id config");
            return;
        }
        Logger.i("onApplicatioinStart:" + appId);
        VivoUnionSDK.initSdk(app, appId, false);
    }

    @Override
    public void onGameResume(Activity act) {

    }

    @Override
    public void onGamePause(Activity act) {

    }

    @Override
    public boolean exitGame() {
        VivoUnionSDK.exit(AppConfig.getActivity(), new VivoExitCallback(){
            @Override
            public void onExitConfirm(){
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            @Override
            public void onExitCancel(){

            }
        });
        // Returns true as soon as the prompt is requested, before the user answers.
        return true;
    }

}
