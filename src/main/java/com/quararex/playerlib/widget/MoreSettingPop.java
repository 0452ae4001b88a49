/*
 * A side drawer popup whose onCreate binds one radio group and two check boxes to the listener
 * given at construction. Each ratio button maps to one AspectRatio. Each check box calls the
 * matching show method when checked and the close method when cleared.
 */
package com.quararex.playerlib.widget;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.kk.taurus.playerbase.render.AspectRatio;
import com.lxj.xpopup.core.DrawerPopupView;
import com.quararex.playerlib.R;

/** The player's side panel: the picture's aspect ratio, and the GIF and seek panels on or off. */
public class MoreSettingPop extends DrawerPopupView {

    public interface OnItemClickListener {
        void clicked(AspectRatio aspectRatio);

        void showGif();

        void closeGif();

        void replay(int params);

        void showSeek();

        void closeSeek();
    }

    private final OnItemClickListener listener;

    public MoreSettingPop(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_more_setting_pop;
    }

    @Override
    protected void onCreate() {
        RadioGroup ratio = findViewById(R.id.more_ratio);
        // Ids that match none of the five buttons make no listener call, such as the -1 a
        // RadioGroup reports when its check is cleared.
        ratio.setOnCheckedChangeListener((group, id) -> {
            if (id == R.id.more_ratio_fit) listener.clicked(AspectRatio.AspectRatio_FIT_PARENT);
            else if (id == R.id.more_ratio_fill) listener.clicked(AspectRatio.AspectRatio_MATCH_PARENT);
            else if (id == R.id.more_ratio_16_9) listener.clicked(AspectRatio.AspectRatio_16_9);
            else if (id == R.id.more_ratio_4_3) listener.clicked(AspectRatio.AspectRatio_4_3);
            else if (id == R.id.more_ratio_origin) listener.clicked(AspectRatio.AspectRatio_ORIGIN);
        });
        ((CheckBox) findViewById(R.id.more_gif)).setOnCheckedChangeListener((b, on) -> {
            // The GIF and seek boxes are independent, and each toggle fires once, including a
            // change made from code.
            if (on) listener.showGif();
            else listener.closeGif();
        });
        ((CheckBox) findViewById(R.id.more_seek)).setOnCheckedChangeListener((b, on) -> {
            if (on) listener.showSeek();
            else listener.closeSeek();
        });
    }
}
