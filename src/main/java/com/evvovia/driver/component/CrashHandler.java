/*
 * Writes each uncaught exception to a timestamped log file, then passes it on to the default
 * handler that was installed before. init must run once to install it and remember that earlier
 * handler. Each log holds the time, the package and version, the device, the thread name and the
 * full stack trace.
 */
package com.evvovia.driver.component;

import android.content.Context;
import android.os.Build;

import com.evvovia.driver.BuildConfig;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.util.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches uncaught exceptions: writes the stack trace to a file under Constants.PATH_DATA, then
 * hands the exception on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context mContext;
    private Thread.UncaughtExceptionHandler mPreviousHandler;

    public CrashHandler(Context context) {
        this.mContext = context;
    }

    /**
     * Installs the handler as the default one, keeping the current default to hand on to.
     */
    public static void init(CrashHandler crashHandler) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Stops a repeated init with this same instance from making it its own previous handler,
        // which would loop forever on a crash.
        if (previous != crashHandler) {
            crashHandler.mPreviousHandler = previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The file is saved first, so it exists before the earlier handler, which may end the
        // process, gets control.
        saveCrashInfo(thread, throwable);
        if (mPreviousHandler != null) {
            mPreviousHandler.uncaughtException(thread, throwable);
        }
    }

    private void saveCrashInfo(Thread thread, Throwable throwable) {
        File dir = new File(Constants.PATH_DATA);
        // exists() is tested first because mkdirs() also returns false for a directory that
        // already exists.
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtil.e("CrashHandler: cannot create " + dir);
            return;
        }
        Date now = new Date();
        // Millisecond precision keeps two crashes within the same second from writing to the same
        // file name.
        String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(now) + ".log";
        // PrintWriter swallows its own write errors, so the IOException below can only come from
        // opening the FileWriter; try-with-resources flushes and closes the writer.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, name)))) {
            writer.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now));
            writer.println("app: " + mContext.getPackageName() + " " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
            writer.println("thread: " + thread.getName());
            writer.println();
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            LogUtil.e("CrashHandler: cannot write the crash log: " + e);
        }
    }
}
