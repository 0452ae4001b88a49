/*
 * Follows the launcher's shopping link into BaseWebActivity, then checks the title text and the
 * url its WebView was last told to load.
 */
package com.dalrazo.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopPageTest {
    /** The launcher's shopping link opens the web page with its url, titled by its type. */
    @Test
    public void shopPageOpensItsUrl() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStartTest.clickLink(main, "购物");
        Intent next = shadowOf(main).getNextStartedActivity();
        BaseWebActivity web = Robolectric.buildActivity(BaseWebActivity.class, next).setup().get();
        assertEquals("京东官方、放心打开", ((TextView) web.findViewById(R.id.center_tv)).getText().toString());
        // The WebView is reached as the first child of the first child of web_content, so changing
        // that nesting breaks this line.
        WebView view = (WebView) ((ViewGroup) ((ViewGroup) web.findViewById(R.id.web_content)).getChildAt(0)).getChildAt(0);
        // The url passed in the intent's extra must be the one the WebView loaded.
        assertEquals(next.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
    }
}
