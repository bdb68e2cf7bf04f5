/*
 * Binds the views of the mine screen's layout onto a MineFragment and sends clicks on five of them
 * to its onClick; unbind undoes the binding. The constructor looks up each view by id in the
 * source and writes four of them into the fragment's fields. It also keeps the five clickable
 * views in private fields so that unbind can later detach their listeners. The constructor must
 * run before unbind, and unbind may run only once: a second call finds target null and throws.
 */
package com.evvovia.driver.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvovia.driver.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the binding as
   * already released.
   */
  protected T target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the fragment has no
   * fields for the last three of them.
   */
  private View view2131296904;

  private View view2131296906;

  private View view2131296911;

  private View view2131296907;

  private View view2131296908;

  public MineFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message when the id is missing, so every
    // bound view must exist in the layout.
    view = finder.findRequiredView(source, R.id.mine_img_head_icon, "field 'headIcon' and method 'onClick'");
    target.headIcon = finder.castView(view, R.id.mine_img_head_icon, "field 'headIcon'", ImageView.class);
    view2131296904 = view;
    // Every listener here forwards to the same target.onClick, so the fragment must tell the
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.mine_tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.mine_to_login, "field 'tvToLogin' and method 'onClick'");
    target.tvToLogin = finder.castView(view, R.id.mine_to_login, "field 'tvToLogin'", TextView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.mine_tv_order_num, "field 'tvOrderNum'", TextView.class);
    // This view and the next two are wired only for clicks and get no field on the fragment.
    view = finder.findRequiredView(source, R.id.mine_tv_user_auth, "method 'onClick'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_contact_service, "method 'onClick'");
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_more_setting, "method 'onClick'");
    view2131296908 = view;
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
    // A second unbind finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.tvName = null;
    target.tvToLogin = null;
    target.tvOrderNum = null;

    // Each listener is an anonymous class that captured target, so removing it stops the view from
    // keeping the fragment reachable.
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;

    this.target = null;
  }
}
