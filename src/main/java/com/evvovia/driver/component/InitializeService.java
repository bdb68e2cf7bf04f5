/*
 * Runs the app's one-time library setup off the main thread. start() sends an Intent carrying the
 * initApplication action, and the IntentService later calls onHandleIntent on its worker thread,
 * which runs initApplication only for that action. start returns before any setup has run, so code
 * that uses these libraries right after calling it can run ahead of them.
 */
package com.evvovia.driver.component;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.github.moduth.blockcanary.BlockCanary;
import com.orhanobut.logger.Logger;
import com.evvovia.driver.app.App;
import com.evvovia.driver.widget.AppBlockCanaryContext;
import com.squareup.leakcanary.LeakCanary;

import me.yokeyword.fragmentation.Fragmentation;

/**
 * 〈App初始化〉
 */
public class InitializeService extends IntentService {
    /**
     * onHandleIntent compares each intent's action with this value, so intents without it do
     * nothing.
     */
    private static final String ACTION_INIT = "initApplication";

    public InitializeService() {
        super("InitializeService");
    }

    /**
     * 启动InitializeService
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService can hand a null intent to onHandleIntent when the service is restarted,
        // hence the null check before reading the action.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT.equals(action)) {
                // Runs the steps in a fixed order: the logger, the crash handler, LeakCanary on
                // the App instance, Fragmentation with its bubble stack view in debug mode, then
                // BlockCanary.
                initApplication();
            }
        }
    }

    /**
     * 初始化项目
     */
    private void initApplication() {
        //Logger初始化
        Logger.init("DebugLogger");
        //崩溃捕获初始化
        CrashHandler.init(new CrashHandler(getApplicationContext()));
        //LeakCanary初始化
        LeakCanary.install(App.getInstance());
        //Fragmentation初始化
        Fragmentation.builder()
                // 显示悬浮球 ; 其他Mode:SHAKE: 摇一摇唤出   NONE：隐藏
                .stackViewMode(Fragmentation.BUBBLE)
                .debug(true)
                .install();
        //BlockCanary初始化
        BlockCanary.install(getApplicationContext(), new AppBlockCanaryContext()).start();
    }
}
