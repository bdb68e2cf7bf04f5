/*
 * Hands ButterKnife a LoginActivity_ViewBinding for the given activity and view source; the
 * returned Unbinder undoes it.
 */
package com.evvovia.driver.ui.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
