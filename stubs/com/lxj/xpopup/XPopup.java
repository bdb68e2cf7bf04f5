// Stand-in for XPopup (com.lxj.xpopup): the builder that makes the confirm, loading and custom
// popups and hands them its dismiss rules.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return (ConfirmPopupView) asCustom(new ConfirmPopupView(context, title, content, confirmListener));
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context, title));
        }

        /**
         * Only copies the two dismiss rules onto the view and returns it. The library's builder
         * also hands the popup its other settings, which this stub lacks.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setDismissRules(dismissOnTouchOutside, dismissOnBackPressed);
            return popupView;
        }
    }
}
