// Stand-in for XPopup (com.lxj.xpopup): a full-height panel at the left (default) or right edge.
package com.lxj.xpopup.core;

import android.content.Context;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
        position = PopupPosition.Left;
    }
}
