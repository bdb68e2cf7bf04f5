/*
 * Binds a PassedFragment's views by creating a PassedFragment_ViewBinding, which is returned as
 * the Unbinder that later releases them.
 */
package com.evvovia.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassedFragment_ViewBinder implements ViewBinder<PassedFragment> {
  @Override
  public Unbinder bind(Finder finder, PassedFragment target, Object source) {
    return new PassedFragment_ViewBinding<>(target, finder, source);
  }
}
