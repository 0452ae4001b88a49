/*
 * Binds HomePlayFragment's five view fields: the constructor looks up each required view by id and
 * casts it into the target field, and unbind clears them once.
 */
package com.dalrazo.app.view.online;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalrazo.app.R;

public class HomePlayFragment_ViewBinding implements Unbinder {

    private HomePlayFragment target;

    public HomePlayFragment_ViewBinding(HomePlayFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or has the wrong type, naming the
        // field in its message.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btPlay = Utils.findRequiredViewAsType(source, R.id.Bt_play, "field 'btPlay'", TextView.class);
        target.btClear = Utils.findRequiredViewAsType(source, R.id.Bt_clear, "field 'btClear'", Button.class);
        target.flbt = Utils.findRequiredViewAsType(source, R.id.flbt, "field 'flbt'", FloatingActionButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_reyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomePlayFragment target = this.target;
        // A second unbind throws, since the target was cleared the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind fails at the check above.
        this.target = null;

        target.etSearch = null;
        target.btPlay = null;
        target.btClear = null;
        target.flbt = null;
        target.recyclerView = null;
    }
}
