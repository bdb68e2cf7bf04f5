// Stand-in for Fragmentation (me.yokeyword.fragmentation): the global settings installed once at
// start-up. The floating stack view of the library is a debug aid; here debug mode logs the stack
// after each start/pop instead.
package me.yokeyword.fragmentation;

public class Fragmentation {
    public static final int NONE = 0;
    public static final int BUBBLE = 2;

    private static volatile Fragmentation sDefault;

    private final boolean mDebug;

    private Fragmentation(FragmentationBuilder builder) {
        mDebug = builder.debug;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /** The installed settings, or defaults (no debug, no stack view) when none were installed. */
    public static Fragmentation getDefault() {
        if (sDefault == null) {
            synchronized (Fragmentation.class) {
                if (sDefault == null) {
                    sDefault = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return sDefault;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public static class FragmentationBuilder {
        private boolean debug;
        private int mode = NONE;

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                sDefault = new Fragmentation(this);
                return sDefault;
            }
        }
    }
}
