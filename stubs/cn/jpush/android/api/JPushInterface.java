// Stand-in for the JPush SDK's JPushInterface: a plain push-service stand-in. It keeps the alias
// the app registers and hands custom messages to the app's receivers as JPush would, in a
// broadcast with ACTION_MESSAGE_RECEIVED carrying EXTRA_MESSAGE and EXTRA_EXTRA.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_SEQUENCE = "alias_sequence";

    private static boolean initialized;

    private JPushInterface() {
    }

    /** Starts the push service; messages are delivered only after this. */
    public static void init(Context context) {
        initialized = context != null;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Binds this device to the alias (the last call wins); the sequence tags the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).putInt(KEY_SEQUENCE, sequence).apply();
    }

    /** The alias last set on this device, or null. */
    public static String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    /**
     * Delivers a custom message to the app, as the push service does when one arrives for this
     * device. Returns false (nothing sent) before {@link #init(Context)}.
     */
    public static boolean dispatchMessage(Context context, String message, String extras) {
        if (!initialized) {
            return false;
        }
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
