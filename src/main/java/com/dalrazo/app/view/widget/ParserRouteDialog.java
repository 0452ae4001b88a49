/*
 * Drawer popup that lists the parsed playback lines held in the static Transmitter.resultLists.
 * When the popup is created it checks that list, then builds a vertical RecyclerView over it. A
 * tap closes the drawer and then passes the chosen line's event to the listener.
 */
package com.dalrazo.app.view.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.R;
import com.lxj.xpopup.core.DrawerPopupView;
import com.quararex.playerlib.adapter.LineParserAdapter;
import com.quararex.playerlib.model.ParseResultEvent;
import com.quararex.playerlib.util.Transmitter;

/** A side panel listing the parsed lines (Transmitter.resultLists); a tap hands the line on and closes it. */
public class ParserRouteDialog extends DrawerPopupView {
    private final OnParseListener listener;

    public ParserRouteDialog(Context context, OnParseListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.parser_route_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // An absent or empty list calls onFail, and the code then goes on to set up the adapter
        // with that same list.
        if (Transmitter.resultLists == null || Transmitter.resultLists.isEmpty()) {
            listener.onFail();
        }
        RecyclerView list = findViewById(R.id.parser_route_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new LineParserAdapter(Transmitter.resultLists, (event, position) -> {
            // Dismissal comes before onResult, so the drawer is already closing when the listener
            // acts on the chosen line.
            dismiss();
            listener.onResult(event);
        }));
    }

    public interface OnParseListener {
        void onResult(ParseResultEvent event);

        void onFail();
    }
}
