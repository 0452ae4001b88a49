/*
 * Wraps a caller's view in a fixed dialog layout. The constructor sets the layout, keeps the title
 * and OK views for the two visibility setters, makes OK dismiss the dialog, and adds the content
 * to the content container.
 */
package com.quararex.playerlib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.quararex.playerlib.R;

/** A dialog around a given view, with a title and an OK button that either can hide. */
public class MaterialDialog extends Dialog {
    private final View title;
    private final View button;

    public MaterialDialog(Context context, View content) {
        super(context);
        // This must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_material_dialog);
        title = findViewById(R.id.material_title);
        button = findViewById(R.id.material_ok);
        button.setOnClickListener(v -> dismiss());
        ((ViewGroup) findViewById(R.id.material_content)).addView(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is widened to full width after super.onCreate, with the height following the
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setTitleVisble(int visibility) {
        title.setVisibility(visibility);
    }

    public void setButtonVisble(int visibility) {
        button.setVisibility(visibility);
    }
}
