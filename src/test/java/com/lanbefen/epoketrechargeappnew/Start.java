package com.lanbefen.epoketrechargeappnew;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start, run by the README's start command
 * (mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false; its name keeps it out of the
 * test run): starts the server stand-in, points the app's URL settings at it and launches the app
 * from its manifest's launcher activity under Robolectric, its host here. Each screen the app
 * reaches on its own is written to target/start/: N-Activity.txt with what its views show, and
 * N-Activity.png where Robolectric's native graphics can draw it. It does the host's part only and
 * taps nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        JobTestSupport.standIn();
        File dir = new File("target/start");
        Activity screen = JobTestSupport.startApp();
        for (int n = 1; screen != null; n++) {
            String name = n + "-" + screen.getClass().getSimpleName();
            JobTestSupport.await(1000, () -> false); // lets what the screen loads arrive
            JobTestSupport.dump(screen, dir, name);
            System.out.println("Screen " + name + " (" + new File(dir, name).getPath() + ".txt):\n"
                    + JobTestSupport.texts(screen));
            screen = JobTestSupport.next(5000);
        }
    }
}
