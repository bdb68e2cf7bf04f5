// Stand-in for Fragmentation (me.yokeyword.fragmentation), written from the app's callers:
// what the activity's back handling and the result delivery ask of a stacked fragment.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    int RESULT_OK = -1;
    int RESULT_CANCELED = 0;

    /** Sets what the fragment that started this one with startForResult receives when this one is popped. */
    void setFragmentResult(int resultCode, Bundle bundle);

    /** Receives the result of a fragment started with startForResult, once that fragment is popped. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** Returns true when the fragment handled the back press itself. */
    boolean onBackPressedSupport();
}
