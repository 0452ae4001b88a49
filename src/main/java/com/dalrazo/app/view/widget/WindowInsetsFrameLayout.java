/*
 * A FrameLayout that passes the same window insets to each child, so every child gets the full
 * insets no matter what another child does with them. Adding a child triggers a new inset pass,
 * which lets late-added views receive insets too.
 */
package com.dalrazo.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class WindowInsetsFrameLayout extends FrameLayout {
    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View child, View containedView) {
                // Insets are only applied on request, so without this a newly added child would
                // get none until the next window change.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View child, View containedView) {

            }
        });
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            // Each child gets the same unmodified object, independent of the other children.
            getChildAt(i).dispatchApplyWindowInsets(insets);
        }

        // Returns the insets unchanged to the parent.
        return insets;
    }
}
