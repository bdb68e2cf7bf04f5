/*
 * Binds the verification screen's three text fields onto a PassedFragment and forwards clicks on
 * the back view to its onclick method. The back view is kept here only so unbind can detach its
 * listener. unbind also nulls the three fields and throws on a second call.
 */
package com.evvovia.driver.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvovia.driver.R;

public class PassedFragment_ViewBinding<T extends PassedFragment> implements Unbinder {
  protected T target;

  private View view2131296539;

  public PassedFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.user = finder.findRequiredViewAsType(source, R.id.fragment_passed_user, "field 'user'", TextView.class);
    target.card = finder.findRequiredViewAsType(source, R.id.fragment_passed_card, "field 'card'", TextView.class);
    target.agentName = finder.findRequiredViewAsType(source, R.id.fragment_passed_name, "field 'agentName'", TextView.class);
    view = finder.findRequiredView(source, R.id.fragment_setting_retu, "method 'onclick'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the lower-case onclick, which is the method this fragment declares.
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.user = null;
    target.card = null;
    target.agentName = null;

    view2131296539.setOnClickListener(null);
    view2131296539 = null;

    this.target = null;
  }
}
