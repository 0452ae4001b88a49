/*
 * Shows the line picker through XPopup over a bare activity, then checks the rows it lays out, the
 * clipboard after a long press, and the listener call and dismissal after a tap. Two parsed
 * results go into Transmitter.resultLists, and GlobalConstants.nowPlayUrl marks the second as
 * playing. Both statics are set before show(), so the rows and the selection the test asserts come
 * from them.
 */
package com.dalrazo.app.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.GlobalConstants;

import com.dalrazo.app.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.quararex.playerlib.model.ParseResultEvent;
import com.quararex.playerlib.util.Transmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The line picker lists the parsed lines, marks the one playing, hands on the one tapped and copies a long-pressed one. */
@RunWith(RobolectricTestRunner.class)
public class ParserRouteDialogTest {
    @Test
    public void picksALine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ParseResultEvent first = new ParseResultEvent("http://127.0.0.1/a.m3u8", new HashMap<>());
        ParseResultEvent second = new ParseResultEvent("http://127.0.0.1/b.m3u8", new HashMap<>());
        // Wrapped in an ArrayList so the static holds a list that can be changed, unlike the
        // fixed-size list Arrays.asList returns.
        Transmitter.resultLists = new ArrayList<>(Arrays.asList(first, second));
        // Matches the second entry's URL, so the second row, not the first, is expected to be
        // selected.
        GlobalConstants.nowPlayUrl = second.getPlayUrl();
        // Collects what the listener receives; onFail adds null, so a failure would show up as a
        // null entry and make the final equality fail.
        List<ParseResultEvent> picked = new ArrayList<>();
        BasePopupView popup = new XPopup.Builder(activity).popupPosition(PopupPosition.Right).asCustom(
                new ParserRouteDialog(activity, new ParserRouteDialog.OnParseListener() {
                    public void onResult(ParseResultEvent event) { picked.add(event); }
                    public void onFail() { picked.add(null); }
                })).show();
        // Runs the queued main-looper work so the popup's layout and its RecyclerView rows exist
        // before they are looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView list = popup.findViewById(R.id.parser_route_list);
        // getChildCount counts laid-out rows; with only two entries, both are expected on screen.
        assertEquals(2, list.getChildCount());
        TextView line1 = list.getChildAt(0).findViewById(R.id.line_name);
        TextView line2 = list.getChildAt(1).findViewById(R.id.line_name);
        // Rows are labelled by position starting at 1, not by URL.
        assertEquals("线路1", line1.getText().toString());
        assertFalse(line1.isSelected());
        assertTrue(line2.isSelected());

        // The long-pressed row is the playing one, and its play URL is read back from the
        // clipboard service of the same activity.
        list.getChildAt(1).performLongClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(second.getPlayUrl(), cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping the first row must deliver exactly that event once, with no failure call, and
        // close the popup.
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList(first), picked);
        assertFalse(popup.isShow());
    }
}
