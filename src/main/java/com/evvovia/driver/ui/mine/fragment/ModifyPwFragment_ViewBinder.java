/*
 * Binds a ModifyPwFragment's views by creating a ModifyPwFragment_ViewBinding, which is returned
 * as the Unbinder that later releases them.
 */
package com.evvovia.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPwFragment_ViewBinder implements ViewBinder<ModifyPwFragment> {
  @Override
  public Unbinder bind(Finder finder, ModifyPwFragment target, Object source) {
    return new ModifyPwFragment_ViewBinding<>(target, finder, source);
  }
}
