// Stand-in for Fragmentation (me.yokeyword.fragmentation): a support Fragment that lives on the
// stack of its SupportActivity: start / startForResult / pop, fragment results and back handling.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    public void start(ISupportFragment toFragment) {
        FragmentStack.start(requireFragmentManager(), this, toFragment, null, 0);
    }

    /** Starts a fragment whose result reaches this one's onFragmentResult when it is popped. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        FragmentStack.start(requireFragmentManager(), this, toFragment, this, requestCode);
    }

    public void pop() {
        FragmentStack.pop(requireFragmentManager());
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    /** Called with the result of a fragment started by startForResult; nothing to do by default. */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Returns false: the activity pops this fragment (or finishes at the root). */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    int getResultCode() {
        return mResultCode;
    }

    Bundle getResultData() {
        return mResultData;
    }
}
