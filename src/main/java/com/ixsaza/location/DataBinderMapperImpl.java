package com.ixsaza.location;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data-binding mapper (the one the data-binding compiler writes for an app): for each layout of
 * com.ixsaza.location and com.github.dormedor, its root tag and its binding class; galbedex.lib's mapper is its
 * dependency. A binding class is found by its name when its layout is bound, so a layout whose binding is not in the
 * build yet fails only when it is inflated.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseArray<String[]> layoutCodes = new SparseArray<String[]>();

  private static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>();

  static {
    put(R.layout.add_mock_marker_activity, "add_mock_marker_activity", "com.ixsaza.location.databinding.AddMockMarkerActivityBindingImpl");
    put(R.layout.address_item, "address_item", "com.ixsaza.location.databinding.AddressItemBindingImpl");
    put(R.layout.amap_mock_map_main_activity, "amap_mock_map_main_activity", "com.ixsaza.location.databinding.AmapMockMapMainActivityBindingImpl");
    put(R.layout.amap_pickup_point_activity, "amap_pickup_point_activity", "com.ixsaza.location.databinding.AmapPickupPointActivityBindingImpl");
    put(R.layout.amap_precise_location_activity, "amap_precise_location_activity", "com.ixsaza.location.databinding.AmapPreciseLocationActivityBindingImpl");
    put(R.layout.amap_share_location_activity, "amap_share_location_activity", "com.ixsaza.location.databinding.AmapShareLocationActivityBindingImpl");
    put(R.layout.bind_activity, "bind_activity", "com.ixsaza.location.databinding.BindActivityBindingImpl");
    put(R.layout.bind_phone_activity, "bind_phone_activity", "com.ixsaza.location.databinding.BindPhoneActivityBindingImpl");
    put(R.layout.create_mock_route_activity, "create_mock_route_activity", "com.ixsaza.location.databinding.CreateMockRouteActivityBindingImpl");
    put(R.layout.create_update_map_activity, "create_update_map_activity", "com.ixsaza.location.databinding.CreateUpdateMapActivityBindingImpl");
    put(R.layout.feedback_activity, "feedback_activity", "com.ixsaza.location.databinding.FeedbackActivityBindingImpl");
    put(R.layout.floating_mock_view, "floating_mock_view", "com.ixsaza.location.databinding.LanteBexViewBindingImpl");
    put(R.layout.goods_item, "goods_item", "com.ixsaza.location.databinding.GoodsItemBindingImpl");
    put(R.layout.h5pay_result_confirm_dialog, "h5pay_result_confirm_dialog", "com.github.dormedor.databinding.H5payResultConfirmDialogBindingImpl");
    put(R.layout.help_activity, "help_activity", "com.ixsaza.location.databinding.HelpActivityBindingImpl");
    put(R.layout.login_activity, "login_activity", "com.ixsaza.location.databinding.LoginActivityBindingImpl");
    put(R.layout.main_activity, "main_activity", "com.ixsaza.location.databinding.MainActivityBindingImpl");
    put(R.layout.message_activity, "message_activity", "com.ixsaza.location.databinding.MessageActivityBindingImpl");
    put(R.layout.mock_location_fragment, "mock_location_fragment", "com.ixsaza.location.databinding.MockLocationFragmentBindingImpl");
    put(R.layout.mock_map_fragment, "mock_map_fragment", "com.ixsaza.location.databinding.MockMapFragmentBindingImpl");
    put(R.layout.mock_map_help_activity, "mock_map_help_activity", "com.ixsaza.location.databinding.MockMapHelpActivityBindingImpl");
    put(R.layout.mock_map_member_activity, "mock_map_member_activity", "com.ixsaza.location.databinding.MockMapMemberActivityBindingImpl");
    put(R.layout.mock_map_member_add_activity, "mock_map_member_add_activity", "com.ixsaza.location.databinding.MockMapMemberAddActivityBindingImpl");
    put(R.layout.mock_map_member_item, "mock_map_member_item", "com.ixsaza.location.databinding.MockMapMemberItemBindingImpl");
    put(R.layout.mock_route_detail_activity, "mock_route_detail_activity", "com.ixsaza.location.databinding.MockRouteDetailActivityBindingImpl");
    put(R.layout.mock_route_recycler_item, "mock_route_recycler_item", "com.ixsaza.location.databinding.MockRouteRecyclerItemBindingImpl");
    put(R.layout.mockmap_item, "mockmap_item", "com.ixsaza.location.databinding.MockmapItemBindingImpl");
    put(R.layout.modify_address_activity, "modify_address_activity", "com.ixsaza.location.databinding.ModifyAddressActivityBindingImpl");
    put(R.layout.msg_item, "msg_item", "com.ixsaza.location.databinding.MsgItemBindingImpl");
    put(R.layout.order_confirm_dialog, "order_confirm_dialog", "com.github.dormedor.databinding.OrderConfirmDialogBindingImpl");
    put(R.layout.pay_activity, "pay_activity", "com.ixsaza.location.databinding.PayActivityBindingImpl");
    put(R.layout.pay_method_item, "pay_method_item", "com.github.dormedor.databinding.PayMethodItemBindingImpl");
    put(R.layout.permission_mgr_activity, "permission_mgr_activity", "com.ixsaza.location.databinding.PermissionMgrActivityBindingImpl");
    put(R.layout.phone_login_activity, "phone_login_activity", "com.ixsaza.location.databinding.PhoneLoginActivityBindingImpl");
    put(R.layout.pickup_latlng_fragment, "pickup_latlng_fragment", "com.ixsaza.location.databinding.PickupLatlngFragmentBindingImpl");
    put(R.layout.privacy_settings_activity, "privacy_settings_activity", "com.ixsaza.location.databinding.PrivacySettingsActivityBindingImpl");
    put(R.layout.refund_activity, "refund_activity", "com.ixsaza.location.databinding.RefundActivityBindingImpl");
    put(R.layout.request_pwd_login_auth_activity, "request_pwd_login_auth_activity", "com.ixsaza.location.databinding.RequestPwdLoginAuthActivityBindingImpl");
    put(R.layout.reset_password_activity, "reset_password_activity", "com.ixsaza.location.databinding.ResetPasswordActivityBindingImpl");
    put(R.layout.route_point, "route_point", "com.ixsaza.location.databinding.RoutePointBindingImpl");
    put(R.layout.route_point_1, "route_point_1", "com.ixsaza.location.databinding.RoutePoint1BindingImpl");
    put(R.layout.route_point_marker, "route_point_marker", "com.ixsaza.location.databinding.RoutePointMarkerBindingImpl");
    put(R.layout.select_pay_method_dialog, "select_pay_method_dialog", "com.github.dormedor.databinding.SelectPayMethodDialogBindingImpl");
    put(R.layout.settings_activity, "settings_activity", "com.ixsaza.location.databinding.SettingsActivityBindingImpl");
    put(R.layout.settings_item, "settings_item", "com.ixsaza.location.databinding.SettingsItemBindingImpl");
    put(R.layout.splash_activity, "splash_activity", "com.ixsaza.location.databinding.SplashActivityBindingImpl");
    put(R.layout.tencent_map_pickup_point_activity, "tencent_map_pickup_point_activity", "com.ixsaza.location.databinding.TencentMapPickupPointActivityBindingImpl");
    put(R.layout.tencent_mock_map_main_activity, "tencent_mock_map_main_activity", "com.ixsaza.location.databinding.TencentMockMapMainActivityBindingImpl");
    put(R.layout.tencent_precise_location_activity, "tencent_precise_location_activity", "com.ixsaza.location.databinding.TencentPreciseLocationActivityBindingImpl");
    put(R.layout.tencent_share_location_activity, "tencent_share_location_activity", "com.ixsaza.location.databinding.TencentShareLocationActivityBindingImpl");
    put(R.layout.title_view, "title_view", "com.ixsaza.location.databinding.TitleViewBindingImpl");
    put(R.layout.user_center_activity, "user_center_activity", "com.ixsaza.location.databinding.UserCenterActivityBindingImpl");
    put(R.layout.web_view_activity, "web_view_activity", "com.ixsaza.location.databinding.WebViewActivityBindingImpl");
  }

  private static void put(int layoutId, String name, String bindingClass) {
    layoutCodes.put(layoutId, new String[] {name, bindingClass});
    layoutIds.put("layout/" + name + "_0", layoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // galbedex.lib's mapper, found by its name as the runtime finds a feature's mapper: it joins the build with the
    // view models its bindings read.
    try {
      result.add((DataBinderMapper) Class.forName("galbedex.lib.DataBinderMapperImpl").getConstructor().newInstance());
    } catch (ReflectiveOperationException e) {
      // not in the build yet
    }
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String[] layout = layoutCodes.get(layoutId);
    if (layout == null) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + layout[0] + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layout[0] + " is invalid. Received: " + tag);
    }
    try {
      return (ViewDataBinding) Class.forName(layout[1])
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("The binding of " + layout[0] + " is not in the build: " + layout[1], e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tag == null ? null : layoutIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }
}
