// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): holds one content child. Pulling it down
// from the top starts a refresh; pulling it up at the end, or scrolling a RecyclerView inside it to its end,
// starts a load-more. The content stays shifted over a header/footer text until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private final int trigger = (int) (60 * getResources().getDisplayMetrics().density);
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final TextView header = bar(Gravity.TOP), footer = bar(Gravity.BOTTOM);
    private View content;
    private RecyclerView watched;
    private boolean enableRefresh = true, dragging;
    private int state = IDLE;
    private float downY, pull;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    /**
     * Only this XML constructor exists in the stub; the library's SmartRefreshLayout also has a
     * constructor that takes just a Context.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView bar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setVisibility(INVISIBLE);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, trigger, gravity));
        return bar;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (header != null && footer != null && child != header && child != footer) content = child;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View target = target();
        if (target instanceof RecyclerView && target != watched) {
            watched = (RecyclerView) target;
            watched.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && state == IDLE && !rv.canScrollVertically(1)) startLoadMore();
                }
            });
        }
    }

    /** The scrolling view: the first RecyclerView inside the content, else the content. */
    private View target() {
        View found = find(content);
        return found != null ? found : content;
    }

    private static View find(View v) {
        if (v instanceof RecyclerView) return v;
        if (!(v instanceof ViewGroup) || v.getVisibility() == GONE) return null;
        ViewGroup group = (ViewGroup) v;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = find(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A pull up always counts here, because the stub has no switch for load-more; the library
     * allows load-more only when it is enabled or a load-more listener has been set.
     */
    private boolean canPull(float dy) {
        View target = target();
        return dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)
                || dy < -touchSlop && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (state != IDLE || content == null) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(e.getY() - downY)) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (state != IDLE || content == null) return super.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - downY;
                move(dy > 0 && enableRefresh || dy < 0 ? dy / 2 : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (pull >= trigger) startRefresh();
                else if (pull <= -trigger) startLoadMore();
                else move(0);
                return true;
        }
        return super.onTouchEvent(e);
    }

    private void move(float offset) {
        pull = offset;
        content.setTranslationY(offset);
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        header.setText(state == REFRESHING ? "正在刷新..." : offset >= trigger ? "释放立即刷新" : "下拉可以刷新");
        footer.setText(state == LOADING ? "正在加载..." : offset <= -trigger ? "释放立即加载" : "上拉加载更多");
    }

    private void startRefresh() {
        state = REFRESHING;
        move(trigger);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = LOADING;
        move(-trigger);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    /** Shows the refresh header and calls the refresh listener right after; false while busy. */
    public boolean autoRefresh() {
        if (state != IDLE || content == null) return false;
        state = REFRESHING;
        move(trigger);
        post(() -> {
            if (state == REFRESHING && refreshListener != null) refreshListener.onRefresh(this);
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            move(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            move(0);
        }
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }
}
