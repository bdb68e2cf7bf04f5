// Stand-in for XPopup (com.lxj.xpopup): a popup is this view set as the content of an
// android.app.Dialog, created on the first show(). A subclass names its layout in getImplLayoutId()
// (0: it builds its views itself) and finds its views in onCreate().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private PopupDialog mDialog;
    private boolean mDismissOnTouchOutside = true;
    private boolean mDismissOnBackPressed = true;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Called once, before the first show, after the layout is inflated into this view. */
    protected void onCreate() {
    }

    /** Set by XPopup.Builder: whether a touch outside or the back key closes the popup. */
    public void setDismissRules(boolean dismissOnTouchOutside, boolean dismissOnBackPressed) {
        mDismissOnTouchOutside = dismissOnTouchOutside;
        mDismissOnBackPressed = dismissOnBackPressed;
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        }
    }

    public BasePopupView show() {
        if (mDialog == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            mDialog = new PopupDialog(getContext());
            mDialog.setContentView(this);
            Window window = mDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            mDialog.setCanceledOnTouchOutside(mDismissOnTouchOutside);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private final class PopupDialog extends Dialog {
        PopupDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        @Override
        public void onBackPressed() {
            if (mDismissOnBackPressed) {
                super.onBackPressed();
            }
        }
    }
}
