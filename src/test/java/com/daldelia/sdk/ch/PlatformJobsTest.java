/*
 * Robolectric tests of the vivo platform channel. One test checks that application start logged
 * the union SDK's initialisation with the app id. The other calls exitGame twice on a running
 * activity: it cancels the first exit dialog and confirms the second, then checks whether the
 * process was killed through Robolectric's process shadow.
 */
package com.daldelia.sdk.ch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;

import com.daldelia.sdk.ch.plat.ChannelVIVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    @Test
    public void appStartInitialisesUnionSdkWithConfiguredAppId() {
        // PluginApplication.onCreate runs before the test, so the init line is already in
        // ShadowLog under the union SDK's tag.
        assertTrue(ShadowLog.getLogsForTag("VivoUnionSDK").stream()
                .anyMatch(log -> log.msg.equals("initSdk appId=105000001")));
    }

    @Test
    public void exitDialogCancelKeepsGameAndConfirmEndsIt() {
        // The exit dialog needs a live activity, which becomes AppConfig's current one on
        // creation.
        Robolectric.buildActivity(Activity.class).setup();

        // true means the channel handles the exit itself and shows its own dialog.
        assertTrue(ChannelVIVO.getInstance().exitGame());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog; the process must still be alive.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // Each exitGame call shows a new dialog, so the latest one is fetched again before the
        // confirm.
        ChannelVIVO.getInstance().exitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming must kill the game's process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
