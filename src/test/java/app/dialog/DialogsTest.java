package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsaza.location.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {

    @Test
    public void alertShowsItsLayoutAndAButtonClosesItAndAnswers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger clicks = new AtomicInteger();
        AlertDialog2 alert = new AlertDialog2(activity).setTitle("提示").setMessage("内容")
                .setPositiveButton("好的", v -> clicks.incrementAndGet());
        alert.show();
        assertTrue(alert.isShowing());
        assertEquals("内容", ((TextView) alert.getDialog().findViewById(R.id.tvContent)).getText().toString());
        assertEquals(View.GONE, alert.getDialog().findViewById(R.id.tvNegative).getVisibility());

        alert.getDialog().findViewById(R.id.tvPositive).performClick();
        assertFalse(alert.isShowing());
        assertEquals(1, clicks.get());
    }

    @Test
    public void frequencyDialogListsTheIntervalsAndHandsBackTheChosenOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger chosen = new AtomicInteger();
        FrequencyDialog dialog = new FrequencyDialog(activity);
        dialog.setOnItemSelected(value -> { chosen.set(value); return kotlin.Unit.INSTANCE; });
        ListView list = dialog.getDialog().findViewById(R.id.lv);
        ShadowLooper.idleMainLooper();
        assertEquals(15, list.getAdapter().getCount());
        View third = list.getAdapter().getView(2, null, list);
        assertEquals("3ms", ((TextView) third).getText().toString());

        list.performItemClick(third, 2, 2);
        assertEquals(3, chosen.get());
        assertFalse(dialog.isShowing());
    }
}
