/*
 * Binds the form's three inputs, the submit button and the title bar onto a ModifyPwFragment, and
 * sends submit clicks to its onClick. Only the submit button gets a click listener, so it alone is
 * also kept in a private field for unbind to detach. unbind nulls all five fragment fields and
 * throws if it is called a second time.
 */
package com.evvovia.driver.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvovia.driver.R;
import com.evvovia.driver.widget.TitlebarView;

public class ModifyPwFragment_ViewBinding<T extends ModifyPwFragment> implements Unbinder {
  protected T target;

  private View view2131296921;

  public ModifyPwFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etOld = finder.findRequiredViewAsType(source, R.id.modify_pw_et_old, "field 'etOld'", EditText.class);
    target.etNew = finder.findRequiredViewAsType(source, R.id.modify_pw_et_new, "field 'etNew'", EditText.class);
    target.etNewCheck = finder.findRequiredViewAsType(source, R.id.modify_pw_et_new_check, "field 'etNewCheck'", EditText.class);
    // The submit button is looked up once and serves both as the tvSubmit field and as the click
    // source.
    view = finder.findRequiredView(source, R.id.modify_pw_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.modify_pw_submit, "field 'tvSubmit'", TextView.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlebarView = finder.findRequiredViewAsType(source, R.id.modify_pw_title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOld = null;
    target.etNew = null;
    target.etNewCheck = null;
    target.tvSubmit = null;
    target.titlebarView = null;

    // Clearing the listener drops the anonymous class that captured target.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;

    this.target = null;
  }
}
