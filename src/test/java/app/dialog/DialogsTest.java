package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import base.BaseDialog;

import app.dialog2.AddressInputDialog;
import com.ixsaza.location.R;
import com.ixsaza.location.databinding.InputAddressDialogBinding;
import com.ixsaza.location.ui.AppBackend;

import galbedex.lib.entity.MockMap;
import galbedex.lib.entity.MockRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import org.robolectric.shadows.ShadowLooper;

/** The dialogs under the app's own start (MyApplication). */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    private ActivityController<Activity> screen;

    @Before
    public void started() throws InterruptedException {
        AppBackend.start();
        screen = Robolectric.buildActivity(Activity.class).setup();
    }

    /** The screen closes, so that the app's activity stack holds none of it in later tests. */
    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    @Test
    public void alertShowsItsLayoutAndAButtonClosesItAndAnswers() {
        Activity activity = screen.get();
        AtomicInteger clicks = new AtomicInteger();
        MessageDialog alert = new MessageDialog(activity).setTitle("提示").setMessage("内容")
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
        Activity activity = screen.get();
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

    @Test
    public void eachDialogOpensWithItsLayoutAndItsControlsAnswer() {
        Activity activity = screen.get();
        List<String> answers = new ArrayList<>();

        ConfirmDialog confirm = new ConfirmDialog(activity).setText("张三申请绑定你为好友！").setCallback(ok -> {
            answers.add("bind " + ok);
            return kotlin.Unit.INSTANCE;
        });
        confirm.show();
        assertEquals("张三申请绑定你为好友！", ((TextView) confirm.getDialog().findViewById(R.id.tvContent)).getText().toString());
        confirm.getDialog().findViewById(R.id.tvPositive).performClick();

        PhoneConfirmDialog phone = new PhoneConfirmDialog(activity, "13800000081").setConfirmListener(v -> answers.add("phone"));
        phone.show();
        assertEquals("13800000081", ((TextView) phone.getDialog().findViewById(R.id.tvPhone)).getText().toString());
        phone.getDialog().findViewById(R.id.tvPositive).performClick();

        MockMap map = new MockMap();
        map.setName("家庭");
        map.setOwnId("someone-else");
        MapMenuDialog mapMenu = new MapMenuDialog(activity, map, new MapMenuDialog.MapMenuListener() {
            @Override public void onEdit() { answers.add("edit"); }
            @Override public void onExit() { answers.add("exit"); }
            @Override public void onDelete() { answers.add("delete"); }
        });
        mapMenu.show();
        assertEquals("家庭", ((TextView) mapMenu.getDialog().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, mapMenu.getDialog().findViewById(R.id.tvDel).getVisibility());
        mapMenu.getDialog().findViewById(R.id.tvExit).performClick();

        MockRoute route = new MockRoute();
        route.setCreatorId("someone-else");
        RouteMenuDialog routeMenu = new RouteMenuDialog(activity, route, new RouteMenuDialog.RouteMenuListener() {
            @Override public void onViewDetail() { answers.add("detail"); }
            @Override public void onDelete() { answers.add("delete route"); }
        });
        routeMenu.show();
        assertFalse(routeMenu.getDialog().findViewById(R.id.tvDel).isEnabled());
        routeMenu.getDialog().findViewById(R.id.tvViewDetail).performClick();

        AddressInputDialog input = new AddressInputDialog(activity, address -> {
            answers.add(address);
            return kotlin.Unit.INSTANCE;
        }, InputAddressDialogBinding.inflate(activity.getLayoutInflater()));
        input.show();
        input.getBinding().tvOk.performClick();
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        input.getBinding().et.setText("西湖断桥");
        input.getBinding().tvOk.performClick();

        assertEquals(List.of("bind true", "phone", "exit", "detail", "西湖断桥"), answers);
        for (BaseDialog<?> dialog : List.of(confirm, phone, mapMenu, routeMenu, input)) assertFalse(dialog.isShowing());
    }
}
