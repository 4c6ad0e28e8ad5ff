package com.ixsaza.location.host;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/** Runs the start path as the README's start command does. */
public class StartAppTest {
    @Test
    public void startRunsTheManifestsApplicationAndLauncherOrSaysWhichIsMissing() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            new StartApp().start();
        } finally {
            System.setOut(console);
        }
        String text = printed.toString("UTF-8");
        console.print(text);
        assertTrue(text, text.contains("Could not start the app: com.ixsaza.location.MyApplication")
                || text.contains("== com.ixsaza.location.ui.splash.SplashActivity"));
    }
}
