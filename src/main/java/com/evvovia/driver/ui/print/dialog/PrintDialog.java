package com.evvovia.driver.ui.print.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.evvovia.driver.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Shown after a print job: the driver either prints the waybill again or confirms it came out.
 */
public class PrintDialog extends CenterPopupView {

    private OnCallBackListener listener;

    public PrintDialog(@NonNull Context context, OnCallBackListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_print;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_print_again).setOnClickListener(v -> listener.printAgain());
        findViewById(R.id.tv_print_success).setOnClickListener(v -> listener.printSuccess());
    }

    public interface OnCallBackListener {
        void printAgain();

        void printSuccess();
    }
}
