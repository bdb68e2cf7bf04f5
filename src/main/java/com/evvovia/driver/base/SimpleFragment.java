/*
 * Base for fragments with no presenter, built on Fragmentation's SupportFragment. onViewCreated
 * fixes the order of steps: views are bound, the status bar is styled, and only then does
 * initEventAndData run, so subclasses can use bound views there. onDestroyView clears the binding
 * again.
 */
package com.evvovia.driver.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment base without a presenter: inflates getLayoutId, binds the views, then calls
 * initEventAndData.
 */
public abstract class SimpleFragment extends SupportFragment {

    protected Activity mActivity;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is ever attached to a context that is
        // not an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        if (isImmersionBarEnabled()) {
            // The setting belongs to the activity's window, so it affects the whole screen and not
            // only this fragment.
            ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).init();
        }
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbind is skipped when no binding exists or an earlier call already cleared it.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    /**
     * Whether this screen sets up the status bar (dark icons) when its view is created.
     */
    public boolean isImmersionBarEnabled() {
        return true;
    }

    protected void setVisibility(View view, int visibility) {
        // A null view is ignored, and a visibility equal to the current one is not written again.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    protected abstract int getLayoutId();

    /**
     * Runs on every view creation, so it runs again when the view is recreated after
     * onDestroyView.
     */
    protected abstract void initEventAndData();
}
