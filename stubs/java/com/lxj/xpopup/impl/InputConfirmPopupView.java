// Stand-in for XPopup (com.lxj.xpopup): a title, a message, a text field and cancel/confirm buttons. The views
// carry android.R.id ids: title, message, edit, button2 (取消, cancel) and button1 (确定, confirm).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends CenterPopupView {
    private String title, content, hint;
    private OnInputConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    public void setTitleContent(String title, String content, String hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    public void setListener(OnInputConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate() {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        // The title and message views are kept even when their text is empty, while XPopup hides
        // an empty title or message.
        TextView titleView = text(new TextView(getContext()), android.R.id.title, title);
        titleView.setTextSize(18);
        box.addView(titleView);
        box.addView(text(new TextView(getContext()), android.R.id.message, content));
        EditText input = new EditText(getContext());
        input.setId(android.R.id.edit);
        input.setHint(hint);
        box.addView(input);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.addView(text(new Button(getContext()), android.R.id.button2, "取消"));
        buttons.addView(text(new Button(getContext()), android.R.id.button1, "确定"));
        box.addView(buttons);
        addView(box);
        buttons.getChildAt(0).setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        buttons.getChildAt(1).setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm(input.getText().toString());
            dismiss();
        });
    }

    private static <T extends TextView> T text(T view, int id, String text) {
        view.setId(id);
        view.setText(text);
        return view;
    }
}
