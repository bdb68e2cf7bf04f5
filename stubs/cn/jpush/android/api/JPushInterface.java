// Stand-in for the JPush SDK's JPushInterface: a plain push-service stand-in. It keeps the alias
// the app registers; custom messages reach the app's receivers as JPush sends them, in a
// broadcast with ACTION_MESSAGE_RECEIVED carrying EXTRA_MESSAGE.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

public final class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_SEQUENCE = "alias_sequence";

    private static boolean initialized;

    private JPushInterface() {
    }

    /** Starts the push service. */
    public static void init(Context context) {
        initialized = context != null;
    }

    /** Binds this device to the alias (the last call wins); the sequence tags the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).putInt(KEY_SEQUENCE, sequence).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
