// Stand-in for XPopup (com.lxj.xpopup): the text confirmed in an input popup.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
