package com.ixsaza.location.host;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/** Runs the start path as the README's start command does. */
public class StartAppTest {
    @Test
    public void firstRunShowsThePrivacyPolicyAndAfterConsentGoesOnToLogin() throws Exception {
        System.setProperty("start.taps", "同意");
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
        assertTrue(text, text.contains("Tapped 同意"));
        assertTrue(text, text.contains("== com.ixsaza.location.ui.login.LoginActivity"));
    }
}
