package com.evvovia.driver.ui.print;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvovia.driver.R;

public class PrintExpressActivity_ViewBinding<T extends PrintExpressActivity> implements Unbinder {
  protected T target;

  private View view2131297727;

  private View view2131296714;

  public PrintExpressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.print_express_tv_express = finder.findRequiredViewAsType(source, R.id.print_express_tv_express, "field 'print_express_tv_express'", WebView.class);
    target.mErrorTip = finder.findRequiredViewAsType(source, R.id.print_express_tv_error_tip, "field 'mErrorTip'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_print, "method 'onClick'");
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.print_express_tv_express = null;
    target.mErrorTip = null;

    view2131297727.setOnClickListener(null);
    view2131297727 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;

    this.target = null;
  }
}
