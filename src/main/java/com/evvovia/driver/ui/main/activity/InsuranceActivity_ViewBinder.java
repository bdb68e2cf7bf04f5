/*
 * ButterKnife uses this to bind an InsuranceActivity: it wraps the target, finder and source in a
 * new InsuranceActivity_ViewBinding, and that binding's unbind releases them.
 */
package com.evvovia.driver.ui.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InsuranceActivity_ViewBinder implements ViewBinder<InsuranceActivity> {
  @Override
  public Unbinder bind(Finder finder, InsuranceActivity target, Object source) {
    return new InsuranceActivity_ViewBinding<>(target, finder, source);
  }
}
