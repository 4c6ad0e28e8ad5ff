package com.ixsaza.location.host;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/** Runs the start path as the README's start command does. */
public class StartAppTest {
    @Test
    public void firstRunShowsThePrivacyPolicyThenLoginWhereQqLogsInAndAsksForAPhone() throws Exception {
        String text = start("同意,同意协议,其他登录方式,QQ登录");
        assertTrue(text, text.contains("Tapped 同意"));
        assertTrue(text, text.contains("Started com.ixsaza.location.ui.login.LoginActivity"));
        assertTrue(text, text.contains("Tapped QQ登录"));
        assertTrue(text, text.contains("== com.ixsaza.location.ui.login.BindPhoneActivity"));
    }

    private static String start(String taps) throws Exception {
        System.setProperty("start.taps", taps);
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
        return text;
    }
}
