/*
 * Connects LoginActivity's annotated fields and its onClick handler to the views found in the
 * given source. The constructor looks up each id through Finder and writes the view into the
 * target field. For the six clickable ids it also installs a DebouncingOnClickListener that
 * forwards to target.onClick. Clickable views are kept in private fields so that unbind can detach
 * their listeners. unbind then clears every target field and the binding itself, and a second call
 * throws.
 */
package com.evvovia.driver.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvovia.driver.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * References to the clickable views, kept only so that unbind can remove the listeners set on
   * them.
   */
  private View view2131296831;

  private View view2131296839;

  private View view2131296714;

  private View view2131297564;

  private View view2131296834;

  private View view2131296840;

  /**
   * Every lookup uses a findRequired method, so a layout lacking any of these ids fails here
   * rather than leaving a null field. The quoted text names the field or method in that failure's
   * message.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etCode = finder.findRequiredViewAsType(source, R.id.login_et_coed, "field 'etCode'", EditText.class);
    target.loginPhone = finder.findRequiredViewAsType(source, R.id.login_login_phone, "field 'loginPhone'", EditText.class);
    target.loginPassword = finder.findRequiredViewAsType(source, R.id.login_login_password, "field 'loginPassword'", EditText.class);
    target.loginRegister = finder.findRequiredViewAsType(source, R.id.login_login_registered, "field 'loginRegister'", LinearLayout.class);
    target.passwordLayout = finder.findRequiredViewAsType(source, R.id.login_login_word, "field 'passwordLayout'", LinearLayout.class);
    target.passwordDivider = finder.findRequiredView(source, R.id.login_login_word_view, "field 'passwordDivider'");
    target.codeLayout = finder.findRequiredViewAsType(source, R.id.login_card_coed, "field 'codeLayout'", LinearLayout.class);
    target.codeDivider = finder.findRequiredView(source, R.id.login_card_coed_view, "field 'codeDivider'");
    target.etNewPassword = finder.findRequiredViewAsType(source, R.id.login_forget_password_coed, "field 'etNewPassword'", EditText.class);
    target.newPasswordLayout = finder.findRequiredViewAsType(source, R.id.login_password, "field 'newPasswordLayout'", LinearLayout.class);
    target.newPasswordDivider = finder.findRequiredView(source, R.id.login_password_view, "field 'newPasswordDivider'");
    // login_countdown is both a field and a click target, so the view is found once, cast for the
    // field and then given the listener.
    view = finder.findRequiredView(source, R.id.login_countdown, "field 'timeButton' and method 'onClick'");
    target.timeButton = finder.castView(view, R.id.login_countdown, "field 'timeButton'", TextView.class);
    view2131296831 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable has run on the
    // main thread, so quick repeat taps are not delivered to onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.login_login_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.login_login_login, "field 'tvLogin'", TextView.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deal, "field 'tvDeal' and method 'onClick'");
    target.tvDeal = finder.castView(view, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    view2131297564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // login_forget and login_login_note have no field in the activity, so only the listener is
    // bound.
    view = finder.findRequiredView(source, R.id.login_forget, "method 'onClick'");
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.login_login_note, "method 'onClick'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views.
    target.etCode = null;
    target.loginPhone = null;
    target.loginPassword = null;
    target.loginRegister = null;
    target.passwordLayout = null;
    target.passwordDivider = null;
    target.codeLayout = null;
    target.codeDivider = null;
    target.etNewPassword = null;
    target.newPasswordLayout = null;
    target.newPasswordDivider = null;
    target.timeButton = null;
    target.tvLogin = null;
    target.ivBack = null;
    target.tvDeal = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131297564.setOnClickListener(null);
    view2131297564 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;

    this.target = null;
  }
}
