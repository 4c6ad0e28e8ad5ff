package com.ixsaza.location.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.ixsaza.location.R;
import com.ixsaza.location.ui.feedback.FeedbackActivity;
import com.ixsaza.location.ui.feedback.FeedbackViewModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Before
    public void backend() throws Exception {
        AppBackend.start();
    }

    static String submit(String content) throws Exception {
        FeedbackActivity activity = AppBackend.open(FeedbackActivity.class, new android.content.Intent());
        FeedbackViewModel model = new ViewModelProvider(activity).get(FeedbackViewModel.class);
        ((EditText) activity.findViewById(R.id.etContent)).setText(content);
        ((EditText) activity.findViewById(R.id.etContact)).setText("13800000001");
        activity.findViewById(R.id.tvSubmit).performClick();
        AppBackend.await(() -> model.getSubmittingLiveData().getValue() != Boolean.TRUE);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void sendingFeedbackReachesTheBackend() throws Exception {
        assertEquals("反馈成功", submit("定位在地图上偏了两条街，希望能修正"));
    }

    @Test
    public void feedbackUnderTenCharactersIsNotSent() throws Exception {
        assertEquals("最少10个字", submit("太短了"));
    }
}
