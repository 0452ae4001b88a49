package com.dalrazo.app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import app.quararex.com.common.SharePreferencesUtil;

import com.dalrazo.app.MainActivity;
import com.dalrazo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Ads are off until switched on: the launcher's home page hides its ad slot. */
    @Test
    public void adsOffUntilSwitchedOn() {
        assertFalse(AdUtil.getAdShow(context));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.ll).getVisibility());
    }

    /** Each reward ad is due once a local day, on its own date stamp. */
    @Test
    public void rewardsOncePerDay() {
        assertTrue(AdUtil.getIsShowHomeReword(context));
        AdUtil.saveReword(context);
        assertFalse(AdUtil.getIsShowHomeReword(context));
        assertTrue(AdUtil.getIsShowPlayReword(context));
        AdUtil.savePlayReword(context);
        assertFalse(AdUtil.getIsShowPlayReword(context));
        SharePreferencesUtil.setStringSharePreferences(context, "CURRENT_PLAY_AD", "2000-01-01");
        assertTrue(AdUtil.getIsShowHomeReword(context));
        assertFalse(AdUtil.getIsShowPlayReword(context));
    }

    /** The ad dialog is due at first, then again once six hours have passed; asking when due restamps it. */
    @Test
    public void dialogEverySixHours() {
        assertTrue(AdUtil.getIsShowADDialog(context));
        assertFalse(AdUtil.getIsShowADDialog(context));
        long now = System.currentTimeMillis();
        SharePreferencesUtil.setStringSharePreferences(context, "AD_DIALOG", (now - 6 * 3600_000L + 60_000) + "");
        assertFalse(AdUtil.getIsShowADDialog(context));
        SharePreferencesUtil.setStringSharePreferences(context, "AD_DIALOG", (now - 6 * 3600_000L) + "");
        assertTrue(AdUtil.getIsShowADDialog(context));
        assertFalse(AdUtil.getIsShowADDialog(context));
    }
}
