// Stand-in for XPopup (com.lxj.xpopup): the side a popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Bottom
}
