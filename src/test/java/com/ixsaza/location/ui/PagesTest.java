package com.ixsaza.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixsaza.location.R;
import com.ixsaza.location.ui.settings.HelpActivity;
import com.ixsaza.location.ui.settings.RefundActivity;

import galbedex.lib.ui.order.RefundFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Before
    public void backend() throws Exception {
        AppBackend.start();
    }

    @Test
    public void webPageLoadsItsUrlUnderItsTitleAndOffersTheBrowser() {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("url", "http://127.0.0.1/page/agreement/")
                .putExtra("title", "用户协议").putExtra("can_open_in_browser", true);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("http://127.0.0.1/page/agreement", shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        java.util.ArrayList<View> browser = new java.util.ArrayList<>(); // the title bar's control, shown by its word
        activity.getWindow().getDecorView().findViewsWithText(browser, "在浏览器中打开", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, browser.size());
        browser.get(0).performClick();
        assertEquals("http://127.0.0.1/page/agreement", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void webPageWithoutUrlCloses() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpOpensTheTutorialForTheDevice() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals("使用教程", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        activity.findViewById(R.id.tvOpen).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().startsWith("https://"));
    }

    @Test
    public void refundShowsTheLibraryRefundPage() throws Exception {
        AppBackend.signIn("13800000031");
        RefundActivity activity = AppBackend.open(RefundActivity.class, new Intent());
        assertEquals("服务退订", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RefundFragment);
    }
}
