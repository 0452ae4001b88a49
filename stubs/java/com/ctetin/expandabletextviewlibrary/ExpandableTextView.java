// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): a text cut to a few lines with an
// ellipsis; a tap shows it whole, another tap folds it again. New content starts folded.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private static final int FOLDED_LINES = 4;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            expanded = !expanded;
            fold();
        });
        fold();
    }

    public void setContent(String content) {
        expanded = false;
        setText(content);
        fold();
    }

    private void fold() {
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}
