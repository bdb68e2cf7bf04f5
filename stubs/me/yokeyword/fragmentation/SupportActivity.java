// Stand-in for Fragmentation (me.yokeyword.fragmentation): the activity that hosts a stack of
// ISupportFragments on its support FragmentManager and routes back presses through it.
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    /** Puts the bottom fragment of the stack into the container. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /** Starts a fragment above the current top, in the top's container. */
    public void start(ISupportFragment toFragment) {
        FragmentStack.start(getSupportFragmentManager(), null, toFragment, null, 0);
    }

    public void pop() {
        FragmentStack.pop(getSupportFragmentManager());
    }

    public ISupportFragment getTopFragment() {
        return FragmentStack.top(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    /**
     * The top fragment may handle the back press; otherwise a started fragment is popped, and with
     * only the root left the activity finishes.
     */
    public void onBackPressedSupport() {
        ISupportFragment top = getTopFragment();
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }
}
