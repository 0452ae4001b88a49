package com.quararex.playerlib.model.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.quararex.playerlib.model.IParser;
import com.quararex.playerlib.model.VideoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** How an episode is dispatched: as it is, decoded, or through its rule source. */
@RunWith(RobolectricTestRunner.class)
public class ParsePlayFactoryTest {

    private static String parse(VideoVo vo) throws InterruptedException {
        String[] result = new String[1];
        ParsePlayFactory.doParse(vo, new IParser.OnResponseListener() {
            @Override
            public void onResult(String url, HashMap<String, String> headers) {
                result[0] = url + " " + headers;
            }

            @Override
            public void onFail(String msg) {
                result[0] = "fail " + msg;
            }
        });
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void untaggedPlaysAsItIsTaggedLinksAreDecodedOrParsedByTheirSource() throws Exception {
        VideoVo vo = new VideoVo();
        vo.setPlayUrl("http://media.example/a.m3u8");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Referer", "http://media.example/");
        vo.setHeaderMap(headers);
        assertEquals("http://media.example/a.m3u8 {Referer=http://media.example/}", parse(vo));

        vo.setTag("解析");
        vo.setParseType(1);
        vo.setHeaderMap(null);
        vo.setPlayUrl("thunder://" + Base64.encodeToString("AAftp://dl.example/a.mkvZZ".getBytes(), Base64.NO_WRAP));
        assertEquals("ftp://dl.example/a.mkv {}", parse(vo));

        // A play page whose rule source the app doesn't keep.
        vo.setTag("没有的源");
        vo.setTagurl("http://nosource.example");
        vo.setParseType(2);
        vo.setParserurl("http://nosource.example/play/1.html");
        assertTrue(parse(vo).startsWith("fail"));
    }
}
