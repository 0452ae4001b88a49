/*
 * Fills the view fields of a NewSearchActivity from its layout and clears them again. Each field
 * is found by id under a root view, by default the window's decor view, and cast to its declared
 * widget type, including a FlowLayout and a ViewPager. The stored target is the only state. Unbind
 * must follow construction and can run only once.
 */
package com.dalrazo.app.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yang.flowlayoutlibrary.FlowLayout;
import com.dalrazo.app.R;

public class NewSearchActivity_ViewBinding implements Unbinder {
    /**
     * Kept for unbind; it is null once the bindings are cleared.
     */
    private NewSearchActivity target;

    public NewSearchActivity_ViewBinding(NewSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewSearchActivity_ViewBinding(NewSearchActivity target, View source) {
        // Lookups run in field order, and the first missing or mistyped view throws, leaving the
        // later fields unset.
        this.target = target;

        target.backPre = Utils.findRequiredViewAsType(source, R.id.back_pre, "field 'backPre'", ImageView.class);
        target.clearEt = Utils.findRequiredViewAsType(source, R.id.clear_et, "field 'clearEt'", Button.class);
        target.clearHistory = Utils.findRequiredViewAsType(source, R.id.clear_history, "field 'clearHistory'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // flKeyword reads R.id.tv_history, and searchPager below reads R.id.onlinepager. Renaming
        // those ids means editing these lines, not the field names.
        target.flKeyword = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'flKeyword'", FlowLayout.class);
        target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
        target.llSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'llSearchLayout'", RelativeLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.searchNow = Utils.findRequiredViewAsType(source, R.id.search_now, "field 'searchNow'", TextView.class);
        target.searchPager = Utils.findRequiredViewAsType(source, R.id.onlinepager, "field 'searchPager'", ViewPager.class);
        target.searchTips = Utils.findRequiredViewAsType(source, R.id.search_tips, "field 'searchTips'", RelativeLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewSearchActivity target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twelve fields bound above are nulled, so this list must stay in step with the
        // constructor's.
        target.backPre = null;
        target.clearEt = null;
        target.clearHistory = null;
        target.etSearch = null;
        target.flKeyword = null;
        target.listTitle = null;
        target.llSearchLayout = null;
        target.root = null;
        target.searchNow = null;
        target.searchPager = null;
        target.searchTips = null;
        target.llContent = null;
    }
}
