/*
 * Checks two paths of the app's update and network code. Starting MainActivity must end in an
 * update alert whose title names release 2.0.3; the dialog is found by polling ShadowDialog
 * through waitFor. Error answers must surface as an ApiException with a code, either wrapped in
 * the RuntimeException that blockingFirst throws or raised directly by ApiResponseBodyConverter.
 */
package com.dalrazo.app.network;

import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.widget.TextView;

import com.dalrazo.app.MainActivity;
import com.quararex.playerlib.rule.bean.AppUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /** The launcher's start asks the app server (its stand-in) and shows the newer release it answers. */
    @Test
    public void launcherShowsNewerRelease() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The dialog appears only after an asynchronous request, so waitFor polls ShadowDialog
        // rather than reading it straight after setup.
        Dialog dialog = waitFor(ShadowDialog::getLatestDialog);
        assertEquals("发现新版本 2.0.3", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("修复播放记录"));
    }

    /** An answer whose ret is not 200 raises its code; one with empty data raises 9999. */
    @Test
    public void errorAnswersRaiseTheirCode() throws Exception {
        try {
            // blockingFirst rethrows the stream's error wrapped in a RuntimeException, hence the
            // getCause cast below; the test expects the server to answer the argument "nothing"
            // with ret 400.
            OKHttpUtils.INSTANCE.getApi().update("nothing").blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertEquals(400, ((ApiException) e.getCause()).getCode());
        }
        try {
            // The answer has ret 200 but an empty data object, which the converter treats as no
            // data and reports with code 9999.
            new ApiResponseBodyConverter<AppUpdate>(AppUpdate.class).convert(
                    ResponseBody.create(MediaType.get("application/json"), "{\"ret\":200,\"msg\":\"ok\",\"data\":{}}"));
            fail();
        } catch (ApiException e) {
            assertEquals(9999, e.getCode());
        }
    }
}
