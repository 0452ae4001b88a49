/*
 * A gesture layer over a VideoWebView that turns drags into seek, volume and brightness changes
 * and shows overlay boxes for each. dispatchTouchEvent feeds every event to a GestureDetector.
 * onDown marks a new gesture and reads the current volume. onScroll fixes the gesture's kind on
 * its first step and sends the drag to one of three slide handlers. On finger up, onEndGesture
 * hides the boxes, applies any pending seek and resets the per-gesture state (volume, brightness,
 * seekTime and the slide flags). A double tap toggles play and pause.
 */
package com.dalrazo.app.view.widget;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrazo.app.R;
import com.dalrazo.app.view.online.BaseActivity;

public class VideoView extends RelativeLayout {

    /**
     * Optional target; while null, seeking and double-tap do nothing.
     */
    private VideoWebView videoWebView;

    @BindView(R.id.cover_player_gesture_operation_volume_box)
    ConstraintLayout mVolumeBox;

    @BindView(R.id.cover_player_gesture_operation_brightness_box)
    ConstraintLayout mBrightnessBox;

    @BindView(R.id.cover_player_gesture_operation_volume_progressBar)
    ProgressBar mVolumeProgressBar;

    @BindView(R.id.cover_player_gesture_operation_brightness_progressBar)
    ProgressBar mBrightnessProgressBar;

    @BindView(R.id.cover_player_gesture_operation_fast_forward_box)
    LinearLayout mFastForwardBox;

    @BindView(R.id.cover_player_gesture_operation_fast_forward_text_view_step_time)
    AppCompatTextView mFastForwardStepTime;

    //最大音量
    private int mMaxVolume;
    //手势检测
    private GestureDetector mGestureDetector;

    //音频管理器
    private AudioManager audioManager;
    //当前音量
    private int volume;
    //当前亮度
    private float brightness = -1;
    //首次触摸
    private boolean firstTouch;
    //水平滑动标志
    private boolean horizontalSlide;
    //右侧垂直滑动标志
    private boolean rightVerticalSlide;
    //快进时间
    private int seekTime;

    public VideoView(Context context) {
        super(context);
        initView(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_videoview, this);
        // Must follow inflate so the bound ids exist in this view's tree; ButterKnife fills the
        // @BindView fields through VideoView_ViewBinding.
        ButterKnife.bind(this);

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Music-stream maximum, used both to scale a vertical drag into volume steps and as the
        // denominator of the volume percent.
        mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volume = getVolume();
        mGestureDetector = new GestureDetector(context, simpleOnGestureListener);
    }

    public void setVideoWebView(VideoWebView videoWebView) {
        this.videoWebView = videoWebView;
    }

    /**
     * Also writes the volume field as a side effect, so calling it resets the drag baseline.
     */
    private int getVolume() {
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (volume < 0) {
            volume = 0;
        }
        return volume;
    }

    //快进
    private void onHorizontalSlide(float scale) {
        // Recomputed from total travel on every scroll, not accumulated: dragging right half the
        // width gives scale 0.5 and seekTime 150, shown as "+150/S"; a quarter-width drag to the
        // left gives "-75/S".
        seekTime = (int) (300 * scale);

        // Drags shorter than 1/300 of the width truncate to 0 and leave the box hidden.
        if (seekTime != 0) {
            setFastForwardState(true);
            setFastForwardStepTime(((seekTime > 0 ? "+" : "") + seekTime) + "/" + "S");
        }
    }

    //音量渐变
    private void onRightVerticalSlide(float scale) {
        // The baseline volume is the one read in onDown, so the result tracks the whole drag: with
        // max 15, baseline 5 and an upward drag of 40% of the height, index = 6 + 5 = 11.
        int index = (int) (mMaxVolume * scale) + volume;

        if (index > mMaxVolume) {
            index = mMaxVolume;
        } else if (index < 0) {
            index = 0;
        }

        // Flags 0 change the level without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        //数字转换,转化为百分比数字
        int percent = (int) ((index * 1.0) / mMaxVolume * 100);

        setBrightnessBoxState(false);
        setFastForwardState(false);
        setVolumeBoxState(true);

        if (mVolumeProgressBar != null) {
            mVolumeProgressBar.setProgress(percent);
        }
    }

    //亮度渐变
    private void onLeftVerticalSlide(float scale) {
        // The host context must be a BaseActivity, or this cast throws.
        BaseActivity baseActivity = (BaseActivity) getContext();
        if (baseActivity == null) {
            return;
        }

        // A negative value means this is the first brightness step since onEndGesture, so the
        // window's current value is read once and kept as the gesture's baseline.
        if (brightness < 0) {
            brightness = baseActivity.getWindow().getAttributes().screenBrightness;
            // A window that follows the system setting reports a negative value, so 0.5 is used as
            // the starting point instead.
            if (brightness <= 0.00f) {
                brightness = 0.50f;
            } else if (brightness < 0.01f) {
                brightness = 0.01f;
            }
        }

        setVolumeBoxState(false);
        setFastForwardState(false);
        setBrightnessBoxState(true);

        WindowManager.LayoutParams attributes = baseActivity.getWindow().getAttributes();
        // Baseline plus total travel: baseline 0.5 with an upward drag of 30% gives 0.8, and a
        // downward drag of 70% gives -0.2, which is clamped to 0.01.
        attributes.screenBrightness = brightness + scale;

        if (attributes.screenBrightness > 1.0f) {
            attributes.screenBrightness = 1.0f;
        } else if (attributes.screenBrightness < 0.01f) {
            attributes.screenBrightness = 0.01f;
        }

        if (mBrightnessProgressBar != null) {
            mBrightnessProgressBar.setProgress((int) (attributes.screenBrightness * 100));
        }

        // The edited attributes take effect only once they are set back on the window.
        baseActivity.getWindow().setAttributes(attributes);
    }

    //结束手势检测回调
    private void onEndGesture() {
        // Both go back to their "not read" markers, so the next gesture takes fresh baselines.
        volume = -1;
        brightness = -1;
        setVolumeBoxState(false);
        setBrightnessBoxState(false);
        setFastForwardState(false);
        //快进
        if (horizontalSlide && seekTime != 0) {
            if (videoWebView != null) {
                videoWebView.videoSeek(seekTime);
            }
            seekTime = 0;
        }

        horizontalSlide = false;
        rightVerticalSlide = false;
    }

    //手势检测回调
    private GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        //滑动
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Deltas are taken from the gesture's first event, so each step carries total travel.
            // Both are positive toward up and left.
            float mOldX = e1.getX(), mOldY = e1.getY();

            // Positive when the finger moves up, matching a volume or brightness increase.
            float dy = mOldY - e2.getY();//触摸纵坐标变化值
            float dx = mOldX - e2.getX();//触摸横坐标变化值
            float width = VideoView.this.getWidth();//组件宽度
            float height = VideoView.this.getHeight();//组件高度

            //首次触摸检测
            if (firstTouch) {
                //是否水平滑动
                horizontalSlide = Math.abs(distanceX) >= Math.abs(distanceY);
                //右侧滑动
                rightVerticalSlide = mOldX > width * 0.5f;
                //验证结束
                firstTouch = false;
            }

            // The direction and side chosen on the first scroll step after onDown hold for the
            // whole gesture: a mostly horizontal first step means seek, otherwise a start in the
            // right half means volume and one in the left half means brightness.
            if (horizontalSlide) {
                //水平滑动
                onHorizontalSlide(-dx / width);
            } else {
                // A vertical travel longer than the view's height, which would give a scale beyond
                // ±1, is ignored.
                if (Math.abs(dy) > height) {
                    return false;
                }

                if (rightVerticalSlide) {
                    //滑动音量处理
                    onRightVerticalSlide(dy / height);
                } else {
                    //滑动亮度处理
                    onLeftVerticalSlide(dy / height);
                }
            }

            // dispatchTouchEvent ignores what the detector returns, so this value does not stop
            // event delivery.
            return false;
        }

        //双击
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (videoWebView != null) {
                videoWebView.videoPauseOrPlay();
            }
            return super.onDoubleTap(e);
        }

        //按下
        @Override
        public boolean onDown(MotionEvent e) {
            //首次触摸标志
            firstTouch = true;
            //初始化音量
            volume = getVolume();
            // Returning false here is harmless because the detector is fed every event regardless.
            return false;
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before the detector sees the up event, so the pending seek is applied and the boxes
        // are hidden even if no gesture callback fires.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onEndGesture();
        }
        mGestureDetector.onTouchEvent(event);
        // Events always continue to the normal dispatch, so child views still receive the touches.
        return super.dispatchTouchEvent(event);
    }

    //音量
    public void setVolumeBoxState(boolean isVisibility) {
        // The bound views are null before binding and after unbind, so each setter checks first.
        if (mVolumeBox == null) {
            return;
        }
        mVolumeBox.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    //亮度
    public void setBrightnessBoxState(boolean isVisibility) {
        if (mBrightnessBox == null) {
            return;
        }
        mBrightnessBox.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    //快进
    private void setFastForwardState(boolean isVisibility) {
        if (mFastForwardBox == null) {
            return;
        }
        mFastForwardBox.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    //更新快进值
    private void setFastForwardStepTime(String stepTime) {
        if (mFastForwardStepTime == null) {
            return;
        }
        // A null string is shown as empty text.
        mFastForwardStepTime.setText(stepTime == null ? "" : stepTime);
    }
}
