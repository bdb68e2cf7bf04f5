/*
 * Checks two start-up paths of App under Robolectric. First, the application follows its
 * activities' lifecycles to report foreground state and the top activity. Second, the
 * InitializeService it starts installs an uncaught-exception handler. That handler writes a crash_
 * file under Constants.PATH_DATA and then passes the exception on to the handler that was in place
 * before.
 */
package com.evvovia.driver.app;

import android.content.Intent;

import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.component.InitializeService;
import com.evvovia.driver.ui.guide.activity.GuideSplashActivity;
import com.github.moduth.blockcanary.BlockCanary;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J15 app start and J13 InitializeService with the crash handler. */
public class AppStartTest extends AppTestCase {

    @Test
    public void startsInMainProcessAndCountsActivities() {
        // Robolectric has already created the application for this test, and no activity has
        // started yet, so it is not in the foreground.
        App app = App.getInstance();
        assertNotNull(app.getListQueue());
        assertFalse(app.isForeground());

        // setup runs create, start and resume, after which the activity counts as foreground and
        // is the top activity.
        ActivityController<GuideSplashActivity> guide = Robolectric.buildActivity(GuideSplashActivity.class).setup();
        assertTrue(app.isForeground());
        assertSame(guide.get(), app.getTopActivity());
        guide.pause().stop();
        assertFalse(app.isForeground());
        // A second start and stop cycle runs before destroy; destroying the stopped activity must
        // leave no top activity.
        guide.restart().resume().pause().stop();
        guide.destroy();
        assertNull(app.getTopActivity());
    }

    @Test
    public void initializeServiceInstallsCrashHandlerThatWritesTraceAndHandsOn() throws Exception {
        // The host records the intents the application started while it was created, and the first
        // of them must target InitializeService.
        Intent started = host.startedByApplication.get(0);
        assertEquals(InitializeService.class.getName(), started.getComponent().getClassName());

        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // Set before the service runs, so this collector is the previous handler that the crash
        // handler passes exceptions on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        try {
            Robolectric.buildIntentService(InitializeService.class, started).create().handleIntent();
            // nanoTime makes the message unique, so a crash_ file left by an earlier run cannot
            // satisfy the search below.
            RuntimeException crash = new IllegalStateException("crash-" + System.nanoTime());
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            assertEquals(Collections.singletonList(crash), handedOn);
            boolean written = false;
            // Any crash_ file passes if it holds this exception's type and message and a stack
            // frame from this test class, where the exception was created.
            for (File log : new File(Constants.PATH_DATA).listFiles((d, n) -> n.startsWith("crash_"))) {
                String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
                written |= text.contains("IllegalStateException: " + crash.getMessage()) && text.contains("AppStartTest");
            }
            assertTrue(written);
        } finally {
            // Stops BlockCanary monitoring and restores the original handler, so neither outlives
            // this test.
            BlockCanary.get().stop();
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
