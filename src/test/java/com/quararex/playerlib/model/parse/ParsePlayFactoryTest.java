/*
 * Checks how PlayerTestSupport.parse dispatches one VideoVo by changing its fields between calls.
 * An untagged URL passes through with its headers, a tagged thunder link is decoded, and a tagged
 * play page whose source is unknown fails. The local parse helper renders the returned array with
 * Arrays.toString, so each result is compared as one string.
 */
package com.quararex.playerlib.model.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.quararex.playerlib.PlayerTestSupport;
import com.quararex.playerlib.model.VideoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

/** How an episode is dispatched: as it is, decoded, or through its rule source. */
@RunWith(RobolectricTestRunner.class)
public class ParsePlayFactoryTest {

    private static String parse(VideoVo vo) {
        return Arrays.toString(PlayerTestSupport.parse(vo));
    }

    @Test
    public void untaggedPlaysAsItIsTaggedLinksAreDecodedOrParsedByTheirSource() throws Exception {
        VideoVo vo = new VideoVo();
        vo.setPlayUrl("http://media.example/a.m3u8");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Referer", "http://media.example/");
        vo.setHeaderMap(headers);
        assertEquals("[http://media.example/a.m3u8, {Referer=http://media.example/}]", parse(vo));

        vo.setTag("解析");
        vo.setParseType(1);
        vo.setHeaderMap(null);
        // The test encodes "AA" + URL + "ZZ", and the expected result shows that the decoder
        // strips both wrappers. The header map comes back as {} after setHeaderMap(null).
        vo.setPlayUrl("thunder://" + Base64.encodeToString("AAftp://dl.example/a.mkvZZ".getBytes(), Base64.NO_WRAP));
        assertEquals("[ftp://dl.example/a.mkv, {}]", parse(vo));

        // A play page whose rule source the app doesn't keep.
        vo.setTag("没有的源");
        vo.setTagurl("http://nosource.example");
        vo.setParseType(2);
        vo.setParserurl("http://nosource.example/play/1.html");
        // Only the "fail" prefix is fixed, so the rest of the failure text may change freely.
        assertTrue(parse(vo).startsWith("[fail"));
    }
}
