/*
 * Fills VideoView's bound fields from its inflated views and later clears them again. The
 * constructor looks up each id under the source view and assigns it to the matching field. unbind
 * nulls all six fields and drops the target, so it can run only once.
 */
package com.dalrazo.app.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrazo.app.R;

public class VideoView_ViewBinding implements Unbinder {
    private VideoView target;

    public VideoView_ViewBinding(VideoView target) {
        // The view is its own lookup root, matching ButterKnife.bind(this) in VideoView.
        this(target, target);
    }

    public VideoView_ViewBinding(VideoView target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name appears
        // in that error.
        target.mVolumeBox = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_volume_box, "field 'mVolumeBox'", ConstraintLayout.class);
        target.mBrightnessBox = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_brightness_box, "field 'mBrightnessBox'", ConstraintLayout.class);
        target.mVolumeProgressBar = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_volume_progressBar, "field 'mVolumeProgressBar'", ProgressBar.class);
        target.mBrightnessProgressBar = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_brightness_progressBar, "field 'mBrightnessProgressBar'", ProgressBar.class);
        target.mFastForwardBox = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_fast_forward_box, "field 'mFastForwardBox'", LinearLayout.class);
        target.mFastForwardStepTime = Utils.findRequiredViewAsType(source, R.id.cover_player_gesture_operation_fast_forward_text_view_step_time, "field 'mFastForwardStepTime'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        VideoView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVolumeBox = null;
        target.mBrightnessBox = null;
        target.mVolumeProgressBar = null;
        target.mBrightnessProgressBar = null;
        target.mFastForwardBox = null;
        target.mFastForwardStepTime = null;
    }
}
