// Stand-in for the RongCloud IM SDK's RongIMClient: a plain IM-service stand-in with no server.
// A connect with a blank token is refused as an incorrect token; any other token connects as the
// user named by the token's part before its first '@' (the whole token when it has none).
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Connection state of the single IM client. Callbacks arrive on the main looper.
 */
public class RongIMClient {

    public enum ErrorCode {
        NOT_INIT(33001);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private Context context;
    private String appKey;
    private String currentUserId;

    private RongIMClient() {
    }

    public static void init(Context context, String appKey) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        INSTANCE.appKey = appKey;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        if (client.context == null || TextUtils.isEmpty(client.appKey)) {
            client.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(ErrorCode.NOT_INIT);
                    }
                }
            });
            return client;
        }
        client.post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.trim().isEmpty()) {
                    client.currentUserId = null;
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                String trimmed = token.trim();
                int at = trimmed.indexOf('@');
                client.currentUserId = at > 0 ? trimmed.substring(0, at) : trimmed;
                if (callback != null) {
                    callback.onSuccess(client.currentUserId);
                }
            }
        });
        return client;
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
