/*
 * Binds the settings screen's title bar onto a MoreSettingFragment and attaches click listeners to
 * the modify-password, about and logout entries, all forwarding to its onClick. The three
 * clickable views have no fields on the fragment, so they are held here for unbind. unbind removes
 * their listeners, clears the title field and marks the binding released; a second unbind throws.
 */
package com.evvovia.driver.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvovia.driver.R;
import com.evvovia.driver.widget.TitlebarView;

public class MoreSettingFragment_ViewBinding<T extends MoreSettingFragment> implements Unbinder {
  protected T target;

  private View view2131297440;

  private View view2131297438;

  private View view2131297439;

  public MoreSettingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title = finder.findRequiredViewAsType(source, R.id.setting_title, "field 'title'", TitlebarView.class);
    // The description names only the method because this view fills no field; it appears in the
    // failure message if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.setting_modify_password, "method 'onClick'");
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_about, "method 'onClick'");
    view2131297438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_logout, "method 'onClick'");
    view2131297439 = view;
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

    target.title = null;

    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;

    this.target = null;
  }
}
