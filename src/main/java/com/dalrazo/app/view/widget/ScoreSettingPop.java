/*
 * Shows a popup holding a range slider from 0 to 10 whose chosen bounds are kept in shared
 * preferences. onCreate loads the saved pair, configures the slider and attaches a listener that
 * stores every change. It then restores the saved pair onto the slider. On dismiss, the current
 * pair goes to the caller's listener as one string.
 */
package com.dalrazo.app.view.widget;

import android.content.Context;

import app.quararex.com.common.SharePreferencesUtil;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.dalrazo.app.R;

public class ScoreSettingPop extends PartShadowPopupView {
    public static final String LEFT_KEY = "left_value";
    public static final String RIGHT_KEY = "right_value";
    /**
     * These defaults match the preference defaults read in onCreate.
     */
    public int left = 0;
    public int right = 10;
    private RangeSeekBar rangeSeekBar;
    private OnSeekListener seekListener;

    public ScoreSettingPop(Context context, OnSeekListener listener) {
        super(context);
        seekListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        rangeSeekBar = findViewById(R.id.range_slider);
        left = SharePreferencesUtil.getIntSharePreferences(getContext(), LEFT_KEY, 0);
        right = SharePreferencesUtil.getIntSharePreferences(getContext(), RIGHT_KEY, 10);

        // The fixed bounds match the 0 to 10 defaults, and the "0" format shows whole numbers on
        // the indicator.
        rangeSeekBar.setRange(0, 10);
        rangeSeekBar.setIndicatorTextDecimalFormat("0");
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Casting truncates the slider's floats, so 3.7 becomes 3.
                left = (int) leftValue;
                right = (int) rightValue;
                // Saving on each change means the next popup opens with the last range.
                SharePreferencesUtil.setIntSharePreferences(getContext(), LEFT_KEY, left);
                SharePreferencesUtil.setIntSharePreferences(getContext(), RIGHT_KEY, right);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        rangeSeekBar.setProgress(left, right);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.score_setting_layout;
    }

    @Override
    public void onDismiss() {
        if (seekListener != null) {
            // Left 2 and right 8 give the string "2,8".
            seekListener.onFinish(left + "," + right);
        }
        super.onDismiss();
    }

    public interface OnSeekListener {
        void onFinish(String range);
    }
}
