package com.braletor.movie;

import android.app.Activity;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (`mvn -q test-compile exec:java`): Robolectric hosts the app, FlickerApplication and the
 * launcher activity from the manifest, with the database stand-in's data file; it prints what the screen shows and
 * draws it to target/screenshots/launch.png.
 */
public class AppLauncher {
    /**
     * Runs the one Robolectric test from a plain main, because the app can only be hosted inside
     * Robolectric's test runner.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit code is 0 only when the launch test passed, so a script can check the start.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp")
    public static class Launch {
        @Test
        public void launch() {
            Activity activity = TestSupport.launch().get();
            View root = activity.getWindow().getDecorView();
            TestSupport.settle(root);
            System.out.println("Started " + activity.getClass().getName() + "; the screen shows:");
            System.out.print(TestSupport.dump(root, ""));
            System.out.println("Screenshot: " + TestSupport.capture(activity, new File("target/screenshots/launch.png")).getAbsolutePath());
        }
    }
}
