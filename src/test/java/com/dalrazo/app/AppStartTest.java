/*
 * Smoke tests for the launcher under Robolectric. They check that the application is the one
 * MyApplication hands out, that MainActivity builds its pager, and that a launcher link starts the
 * player settings tips page. Other tests also use clickLink, which clicks the direct child Button
 * of main_links whose text matches and fails the test when none does.
 */
package com.dalrazo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalrazo.app.view.PlayerSettingTipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appAndLauncherStart() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getContext());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.main_pager));
    }

    /** The launcher's link opens the player settings tips page, which binds its toolbar. */
    @Test
    public void tipsPageFromLauncher() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickLink(activity, "播放设置说明");
        // Robolectric records the started intent instead of launching it, so the next activity is
        // built from that intent by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerSettingTipsActivity.class.getName(), next.getComponent().getClassName());
        PlayerSettingTipsActivity tips = Robolectric.buildActivity(PlayerSettingTipsActivity.class, next).setup().get();
        assertEquals("播放设置说明", tips.getSupportActionBar().getTitle().toString());
    }

    public static void clickLink(MainActivity activity, String text) {
        ViewGroup links = activity.findViewById(R.id.main_links);
        for (int i = 0; i < links.getChildCount(); i++) {
            View v = links.getChildAt(i);
            // contentEquals compares against the button's CharSequence text directly. Only direct
            // children are searched, so a button nested deeper is not found.
            if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no link " + text);
    }
}
