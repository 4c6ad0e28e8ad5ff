package com.ixsaza.location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaza.location.MyApplication;
import com.ixsaza.location.R;
import com.ixsaza.location.databinding.SettingsItemBinding;
import com.ixsaza.location.ui.feedback.FeedbackActivity;
import com.ixsaza.location.ui.settings.SettingsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Runs the app as it starts (MyApplication), against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    static SettingsActivity open() throws Exception {
        AppBackend.await(() -> MyApplication.Companion.getInstance().getInitResult() != null);
        SettingsActivity activity = AppBackend.open(SettingsActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return activity;
    }

    @Test
    public void feedbackItemOpensTheFeedbackScreen() throws Exception {
        SettingsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View feedback = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            SettingsItemBinding item = DataBindingUtil.getBinding(list.getChildAt(i));
            if ("反馈建议".equals(item.getItem().getTitle())) feedback = list.getChildAt(i);
        }
        feedback.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fifteenQuickTapsOnTheTitleTurnOnDeveloperMode() throws Exception {
        SettingsActivity activity = open();
        View title = activity.findViewById(R.id.titleView).findViewById(R.id.tvTitle);
        for (int i = 0; i < 16; i++) title.performClick();
        assertEquals("开发者模式已开启，设置重启生效", ShadowToast.getTextOfLatestToast());
        assertTrue(MyApplication.Companion.mmkv().decodeBool("development_mode_enabled"));
    }
}
