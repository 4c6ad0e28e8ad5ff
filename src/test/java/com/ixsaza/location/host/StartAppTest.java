package com.ixsaza.location.host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.JUnitCore;

/** Runs the start path as the README's start command does, each run a fresh process; a test's runs share a fresh data dir. */
public class StartAppTest {
    @Rule public TemporaryFolder data = new TemporaryFolder();

    @Test
    public void firstRunShowsThePrivacyPolicyThenLoginWhereQqLogsInAndAsksForAPhone() throws Exception {
        String text = start("同意,同意协议,其他登录方式,QQ登录");
        assertTrue(text, text.contains("Tapped 同意"));
        assertTrue(text, text.contains("Started com.ixsaza.location.ui.login.LoginActivity"));
        assertTrue(text, text.contains("Tapped QQ登录"));
        assertTrue(text, text.contains("== com.ixsaza.location.ui.login.BindPhoneActivity"));
    }

    @Test
    public void aSecondRunLoggedInWithAPhoneReachesTheMainScreen() throws Exception {
        String first = start("同意,同意协议,其他登录方式,手机号密码登录,Phone=13800138000,Password=abc12345,Login");
        assertTrue(first, first.contains("== com.ixsaza.location.ui.main.MainActivity"));
        String second = start("");
        assertFalse(second, second.contains("Started com.ixsaza.location.ui.login.LoginActivity"));
        assertTrue(second, second.contains("== com.ixsaza.location.ui.main.MainActivity\n   138****8000"));
        File png = new File(StartApp.ROOT, "target/start/1-MainActivity.png");
        assertTrue(second, second.contains("saved " + png) && png.isFile());
    }

    @Test
    public void disagreeingWithThePolicyEndsTheApp() throws Exception {
        String text = start("不同意");
        assertTrue(text, text.contains("Tapped 不同意"));
        assertFalse(text, text.contains("== "));
    }

    @Test
    public void aClockOffTheNetworkTimeEndsInTheInitError() throws Exception {
        start("同意");
        String text = start("", "backend.clock.offset=3600000");
        assertTrue(text, text.contains("初始化失败\n   系统时间异常"));
    }

    @Test
    public void withoutANetworkTheInitErrorAsksForTheNetwork() throws Exception {
        String text = start("", "start.offline=true");
        assertTrue(text, text.contains("初始化失败\n   网络异常"));
    }

    /** Runs the start command's entry (StartApp) in a fresh process, as a new start of the app, and returns what it printed. */
    private String start(String taps, String... settings) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Xmx2g",
                "-cp", System.getProperty("java.class.path"), "-Dproject.root=" + StartApp.ROOT, "-Dstart.data=" + data.getRoot(),
                "-Drobolectric.usePreinstrumentedJars=false", "-Dstart.taps=" + taps));
        for (String setting : settings) command.add("-D" + setting);
        command.addAll(Arrays.asList(JUnitCore.class.getName(), StartApp.class.getName()));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        System.out.print(text);
        return text;
    }
}
