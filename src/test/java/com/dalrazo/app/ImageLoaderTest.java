/*
 * Loads a picture from the stub server through Glide and checks its decoded size.
 */
package com.dalrazo.app;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    /** Glide loads a picture whose URL ends in "from=tt" through the app's loader, which undoes the XOR. */
    @Test
    public void glideDecodesXoredPicture() throws Exception {
        String url = StubServer.base() + "/images/poster.png?from=tt";
        // Glide's blocking get must not be called on the main thread, so the load waits on a
        // separate executor thread, with a 20-second limit.
        Bitmap bitmap = Executors.newSingleThreadExecutor().submit(() ->
                Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(url).submit().get(20, TimeUnit.SECONDS))
                .get();
        // The stub's picture decodes to 6 by 9 pixels.
        assertEquals(6, bitmap.getWidth());
        assertEquals(9, bitmap.getHeight());
    }
}
