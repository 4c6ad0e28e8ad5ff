package com.ixsaza.location.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.ixsaza.location.R;
import com.ixsaza.location.entity.PickLocation;
import com.ixsaza.location.ui.mockmap.AMapMockMapMainActivity;
import com.ixsaza.location.ui.mockmap.CreateUpdateMapActivity;
import com.ixsaza.location.ui.mockmap.marker.AddMarkerActivity;
import com.ixsaza.location.ui.mockmap.member.AddMemberActivity;
import com.ixsaza.location.ui.mockmap.member.MemberMgrActivity;
import com.ixsaza.location.ui.mockmap.msg.MessageActivity;
import com.ixsaza.location.ui.mockmap.route.CreateMockRouteActivity;
import com.ixsaza.location.ui.mockmap.route.MockRouteDetailActivity;

import androidx.recyclerview.widget.RecyclerView;

import galbedex.lib.MKMP;
import galbedex.lib.entity.LoginResp;
import galbedex.lib.entity.MockMap;
import galbedex.lib.entity.MockMapMember;
import galbedex.lib.entity.MockMarker;
import galbedex.lib.entity.MockRoute;
import galbedex.lib.utils.AppUtils;

import java.util.List;
import mapstub.PlainMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TeamMapTest {
    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Before
    public void backend() throws Exception {
        AppBackend.start();
    }

    static MockMap createMap(String name) throws Exception {
        CreateUpdateMapActivity create = AppBackend.open(CreateUpdateMapActivity.class, new Intent());
        ((EditText) create.findViewById(R.id.etName)).setText(name);
        create.findViewById(R.id.tvSave).performClick();
        AppBackend.await(create::isFinishing);
        AtomicReference<List<MockMap>> maps = new AtomicReference<>();
        MKMP.getInstance().api().getMockMapList((ok, code, msg, data) -> maps.set(data));
        AppBackend.await(() -> maps.get() != null);
        return maps.get().stream().filter(m -> name.equals(m.getName())).findFirst().get();
    }

    @Test
    public void creatingATeamMapWithAMarker() throws Exception {
        AppBackend.signIn("13800000011");
        MockMap map = createMap("周末徒步");
        AMapMockMapMainActivity screen = AppBackend.open(AMapMockMapMainActivity.class, new Intent().putExtra("mock_map", map));

        PickLocation point = new PickLocation();
        point.setLat(30.2741);
        point.setLng(120.1551);
        point.setAddress("西湖断桥");
        Intent intent = new Intent().putExtra("mock_map", map).putExtra("pick_location", point);
        AddMarkerActivity add = AppBackend.open(AddMarkerActivity.class, intent);
        add.findViewById(R.id.tvSave).performClick();
        AppBackend.await(add::isFinishing);

        AtomicReference<List<MockMarker>> markers = new AtomicReference<>();
        MKMP.getInstance().api().getMockMarkerList(map.getId(), (ok, code, msg, data) -> markers.set(data));
        AppBackend.await(() -> markers.get() != null);
        assertEquals(1, markers.get().size());
        assertEquals("西湖断桥", markers.get().get(0).getName());

        // the open map shows it at once; a tap on it shows its title
        AMap shown = ((MapView) screen.findViewById(R.id.mapView)).getMap();
        AppBackend.await(() -> shown.getMapScreenMarkers().size() == 1);
        PlainMap area = (PlainMap) ((ViewGroup) screen.findViewById(R.id.mapView)).getChildAt(0);
        float[] at = area.toScreen(30.2741, 120.1551);
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0], at[1], 0));
        java.util.ArrayList<View> titled = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(titled, "西湖断桥", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titled.size());
    }

    @Test
    public void aRouteMadeFromTheMapScreenIsListedAndOpensInItsDetail() throws Exception {
        AppBackend.loadAppInfo();
        AppBackend.signIn("13800000091");
        MockMap map = createMap("环湖骑行");
        AMapMockMapMainActivity screen = AppBackend.open(AMapMockMapMainActivity.class, new Intent().putExtra("mock_map", map));
        screen.findViewById(R.id.tabRoute).performClick();
        CreateMockRouteActivity create = AppBackend.open(CreateMockRouteActivity.class, shadowOf(screen).getNextStartedActivity());
        firstEditText(create.getWindow().getDecorView()).setText("西湖一圈");
        rows(create.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tvTitle).performClick();
        pick(create, 30.2741, 120.1551, "西湖断桥"); // the first point, changed (110)
        Thread.sleep(600); // the navigator drops a second launch of the picker within 600 ms, as a double tap
        create.findViewById(R.id.tvAdd).performClick();
        pick(create, 30.2312, 120.1485, "雷峰塔"); // a second point, added (111)
        Thread.sleep(600);
        create.findViewById(R.id.tvAdd).performClick();
        pick(create, 30.2466, 120.1480, "苏堤"); // a third point
        // the first is deleted: the two left are numbered 1 and 2 again
        rows(create.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ivDel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        RecyclerView left = rows(create.findViewById(R.id.recyclerView));
        assertEquals("1", ((TextView) left.getChildAt(0).findViewById(R.id.tvNum)).getText().toString());
        assertEquals("2", ((TextView) left.getChildAt(1).findViewById(R.id.tvNum)).getText().toString());
        create.findViewById(R.id.tvSave).performClick();
        AppBackend.await(create::isFinishing);

        AtomicReference<List<MockRoute>> routes = new AtomicReference<>();
        MKMP.getInstance().api().getMockRouteList(map.getId(), (ok, code, msg, data) -> routes.set(data));
        AppBackend.await(() -> routes.get() != null);
        assertEquals(1, routes.get().size());
        assertEquals("西湖一圈", routes.get().get(0).getName());
        assertEquals("苏堤", routes.get().get(0).getPoints().get(1).getAddress());

        screen.findViewById(R.id.layoutRoute).performClick();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        AppBackend.await(() -> list.getAdapter().getItemCount() == 1);
        rows(list).getChildAt(0).findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvViewDetail).performClick();
        MockRouteDetailActivity detail = AppBackend.open(MockRouteDetailActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("西湖一圈", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView points = rows(detail.findViewById(R.id.recyclerView));
        assertEquals("雷峰塔", ((TextView) points.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("苏堤", ((TextView) points.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Answers the point picker that the screen started last with the given place. */
    private static void pick(Activity screen, double lat, double lng, String address) {
        PickLocation point = new PickLocation();
        point.setLat(lat);
        point.setLng(lng);
        point.setAddress(address);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("pick_location", point));
    }

    private static RecyclerView rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void anInvitedMemberJoinsFromTheMessageScreen() throws Exception {
        assertEquals(2, members(answerInvitation("13800000022", "13800000021", "家庭", R.id.tvAgree)).size());
    }

    @Test
    public void aRefusedInvitationLeavesTheMapWithoutThem() throws Exception {
        assertEquals(1, members(answerInvitation("13800000024", "13800000023", "同事", R.id.tvRefuse)).size());
    }

    @Test
    public void theOwnerRemovesAMemberOnTheMemberScreen() throws Exception {
        MockMap map = answerInvitation("13800000026", "13800000025", "球队", R.id.tvAgree);
        MemberMgrActivity screen = AppBackend.open(MemberMgrActivity.class, new Intent().putExtra("mock_map", map));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        AppBackend.await(() -> list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1); // the member's row, after the owner's own
        rows(list).getChildAt(list.getChildCount() - 1).findViewById(R.id.tvDel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        AppBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, members(map).size());
    }

    /** The owner invites the member, who answers on the message screen; the map, with the owner signed in again. */
    private static MockMap answerInvitation(String memberPhone, String ownerPhone, String mapName, int answer) throws Exception {
        AppBackend.signIn(memberPhone);
        LoginResp member = AppUtils.INSTANCE.getLoginRespData();
        AppBackend.signIn(ownerPhone);
        LoginResp owner = AppUtils.INSTANCE.getLoginRespData();
        MockMap map = createMap(mapName);

        AddMemberActivity invite = AppBackend.open(AddMemberActivity.class, new Intent().putExtra("mock_map", map));
        ((EditText) invite.findViewById(R.id.etPhone)).setText(memberPhone);
        invite.findViewById(R.id.tvAdd).performClick();
        AppBackend.await(invite::isFinishing);

        AppUtils.INSTANCE.saveLoginRespData(member);
        MessageActivity inbox = AppBackend.open(MessageActivity.class, new Intent());
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        AppBackend.await(() -> list.getAdapter().getItemCount() == 1);
        rows(list).getChildAt(0).findViewById(answer).performClick();
        AppBackend.await(() -> list.getAdapter().getItemCount() == 0);

        AppUtils.INSTANCE.saveLoginRespData(owner);
        return map;
    }

    private static List<MockMapMember> members(MockMap map) throws Exception {
        AtomicReference<List<MockMapMember>> members = new AtomicReference<>();
        MKMP.getInstance().api().getMockMapMemberList(map.getId(), (ok, code, msg, data) -> members.set(data));
        AppBackend.await(() -> members.get() != null);
        return members.get();
    }
}
