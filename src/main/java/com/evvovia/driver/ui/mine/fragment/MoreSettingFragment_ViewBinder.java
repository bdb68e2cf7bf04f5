/*
 * Binds a MoreSettingFragment's views by creating a MoreSettingFragment_ViewBinding, which is
 * returned as the Unbinder that later releases them.
 */
package com.evvovia.driver.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreSettingFragment_ViewBinder implements ViewBinder<MoreSettingFragment> {
  @Override
  public Unbinder bind(Finder finder, MoreSettingFragment target, Object source) {
    return new MoreSettingFragment_ViewBinding<>(target, finder, source);
  }
}
