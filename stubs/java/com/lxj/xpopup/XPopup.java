// Stand-in for XPopup (com.lxj.xpopup): the builder that sets up and hands out popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    public static class Builder {
        private final Context context;
        private View atView;
        private PopupPosition position;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            this.position = position;
            return this;
        }

        /**
         * Only the anchor and side reach the popup in this stub; XPopup's builder hands all of its
         * collected options to the popup.
         */
        public BasePopupView asCustom(BasePopupView popup) {
            if (atView != null) popup.atView = atView;
            if (position != null) popup.position = position;
            return popup;
        }

        public LoadingPopupView asLoading(String title) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context).setTitle(title));
        }

        public CenterListPopupView asCenterList(String title, String[] data, OnSelectListener listener) {
            return (CenterListPopupView) asCustom(new CenterListPopupView(context, title, data, listener));
        }
    }
}
