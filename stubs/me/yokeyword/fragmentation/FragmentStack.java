// Stand-in for Fragmentation (me.yokeyword.fragmentation): the stack itself, kept on the support
// FragmentManager. Each started fragment is added to the container of the current top, which is
// hidden, in a back-stack transaction; popping reverses it. Transactions run at once where the
// manager allows it, otherwise when its current work ends.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import java.util.List;

final class FragmentStack {
    private static final String TAG = "Fragmentation";

    private FragmentStack() {
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment root) {
        Fragment f = (Fragment) root;
        fm.beginTransaction().add(containerId, f, f.getClass().getName()).commitAllowingStateLoss();
        executeNow(fm);
    }

    /** Starts {@code to} above the top of the stack; a non-null target gets its result on pop. */
    static void start(FragmentManager fm, Fragment anchor, ISupportFragment to,
                      Fragment resultTarget, int requestCode) {
        Fragment top = (Fragment) top(fm);
        if (top == null) {
            top = anchor;
        }
        Fragment next = (Fragment) to;
        if (resultTarget != null) {
            next.setTargetFragment(resultTarget, requestCode);
        }
        String tag = next.getClass().getName();
        fm.beginTransaction()
                .hide(top)
                .add(top.getId(), next, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
        executeNow(fm);
        log(fm);
    }

    /** Pops the top fragment unless it is the root, then hands its result to its starter. */
    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() == 0) {
            return;
        }
        Fragment top = (Fragment) top(fm);
        Fragment target = top == null ? null : top.getTargetFragment();
        int requestCode = top == null ? 0 : top.getTargetRequestCode();
        int resultCode = ISupportFragment.RESULT_CANCELED;
        Bundle data = null;
        if (top instanceof SupportFragment) {
            resultCode = ((SupportFragment) top).getResultCode();
            data = ((SupportFragment) top).getResultData();
        }
        fm.popBackStackImmediate();
        log(fm);
        if (target instanceof ISupportFragment) {
            ((ISupportFragment) target).onFragmentResult(requestCode, resultCode, data);
        }
    }

    static ISupportFragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isRemoving()) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        for (Fragment f : fm.getFragments()) {
            if (fragmentClass.isInstance(f)) {
                return fragmentClass.cast(f);
            }
        }
        return null;
    }

    private static void executeNow(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            // The manager is in the middle of its own transactions (a lifecycle callback started
            // this one); the commit is queued and runs as soon as that work ends.
        }
    }

    private static void log(FragmentManager fm) {
        if (!Fragmentation.getDefault().isDebug()) {
            return;
        }
        StringBuilder sb = new StringBuilder("stack:");
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ISupportFragment) {
                sb.append(' ').append(f.getClass().getSimpleName()).append(f.isHidden() ? "(hidden)" : "");
            }
        }
        Log.d(TAG, sb.toString());
    }
}
