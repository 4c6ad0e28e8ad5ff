package com.ixsaza.location.host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
    public void aFirstRunConsentsLogsInByQqAndBindsAPhoneThenLaterRunsReachTheMainScreenMockAsAMemberDeleteTheAddressOrBindPhoneWithoutOne() throws Exception {
        // the policy's links open its pages, one after the other
        String first = start("《用户协议》,@back,《隐私政策》,@back,同意,同意协议,其他登录方式,QQ登录,手机号=13900139000,获取验证码,验证码=sms:13900139000,绑定");
        assertTrue(first, first.contains("Tapped 《隐私政策》\nStarted com.ixsaza.location.ui.WebViewActivity"));
        assertTrue(first, first.contains("Tapped 同意\n"));
        assertTrue(first, first.contains("Started com.ixsaza.location.ui.login.LoginActivity"));
        assertTrue(first, first.contains("Started com.ixsaza.location.ui.login.BindPhoneActivity"));
        assertTrue(first, first.contains("Tapped 绑定"));
        assertTrue(first, first.contains("Started com.ixsaza.location.ui.main.MainActivity"));
        // an address picked by its coordinates is kept as the one to mock
        String second = start("修改地址,新增模拟定位,精确定位,经度=116.397,纬度=39.909,定位,确定,确定");
        assertFalse(second, second.contains("Started com.ixsaza.location.ui.login.LoginActivity"));
        assertTrue(second, second.contains("== com.ixsaza.location.ui.main.MainActivity\n   139****9000"));
        File png = new File(StartApp.ROOT, "target/start/1-MainActivity.png");
        assertTrue(second, second.contains("saved " + png) && png.isFile());
        // a paid order for the user (an operator's edit of the server's data) makes a member, who mocks the location:
        // the location permissions are asked and allowed, and the system's location moves to the picked address
        File state = new File(data.getRoot(), "backend.json");
        JsonObject backend = JsonParser.parseString(Files.readString(state.toPath())).getAsJsonObject();
        String id = backend.getAsJsonObject("users").keySet().iterator().next();
        backend.getAsJsonObject("orders").add("1", JsonParser.parseString("{id:'1',goodsId:1,num:1,effectiveDays:30,amount:1,"
                + "tradeStatus:'success',paymentTime:" + System.currentTimeMillis() + ",createTime:0,payMethod:0,userId:'" + id + "'}"));
        Files.writeString(state.toPath(), backend.toString());
        String member = start("运行模拟地址,申请权限,允许,运行模拟地址,前往授权,允许,运行模拟地址");
        assertTrue(member, member.contains("Tapped 前往授权") && member.contains("停止模拟地址") && member.contains("== location gps 39.9"));
        // a long press on the saved address's row deletes it once confirmed: the screen opened again reads none
        String deleted = start("修改地址,~北京市东城区东长安街天安门,确定,@back,修改地址");
        assertTrue(deleted, deleted.contains("ModifyAddressActivity\n   修改定位地址\n   暂无定位地址"));
        // the server's account loses its phone (an operator's edit of its data): logged in without one, bind one
        backend = JsonParser.parseString(Files.readString(state.toPath())).getAsJsonObject();
        backend.getAsJsonObject("users").entrySet().forEach(user -> user.getValue().getAsJsonObject().remove("username"));
        Files.writeString(state.toPath(), backend.toString());
        String third = start("");
        assertTrue(third, third.contains("Started com.ixsaza.location.ui.login.BindPhoneActivity"));
        assertFalse(third, third.contains("Started com.ixsaza.location.ui.main.MainActivity"));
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
