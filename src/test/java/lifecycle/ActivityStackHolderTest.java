package lifecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityStackHolderTest {

    @Test
    public void tracksTheOpenActivitiesAndWhetherTheAppIsInFront() {
        ActivityStackHolder.register(RuntimeEnvironment.getApplication());
        ActivityStackHolder holder = ActivityStackHolder.getInstance();
        ActivityController<Activity> below = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();

        assertTrue(holder.isForeground());
        assertSame(activity, holder.getTopActivity());
        assertSame(activity, holder.getActivity(Activity.class.getName()));

        below.pause().stop();
        controller.pause().stop();
        assertFalse(holder.isForeground());

        // the top screen of the class stays (it was just opened), the older ones finish
        holder.finishActivity(Activity.class.getName());
        assertTrue(below.get().isFinishing());
        assertFalse(activity.isFinishing());
        below.destroy();
        controller.destroy();
        assertNull(holder.getActivity(Activity.class.getName()));
    }
}
