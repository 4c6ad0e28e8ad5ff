/*
 * Maps layout resource ids to binding classes for the androidx data binding library, and maps
 * binding ids and view tags back to names and ids. To build a binding, getDataBinder turns the
 * layout id into a local code from 1 to 15 through layoutCodes. It then checks that the root
 * view's tag equals that layout's expected "layout/<name>_0" string and constructs the matching
 * binding class. getLayoutId goes from a tag string back to the resource id through
 * InnerLayoutIdLookup. convertBrIdToString turns a numeric id into a property name through
 * InnerBrLookup. Three tables must agree for every layout: layoutCodes, the switch in
 * getDataBinder and InnerLayoutIdLookup.
 */
package galbedex.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import galbedex.lib.databinding.BasemoduleAppUpdateDialogBindingImpl;
import galbedex.lib.databinding.BasemoduleCustomSplashAdFragmentBindingImpl;
import galbedex.lib.databinding.BasemoduleInputRefundReasonDialogBindingImpl;
import galbedex.lib.databinding.BasemoduleManualDownPgyerAppDialogBindingImpl;
import galbedex.lib.databinding.BasemoduleMarketAppUpdateDialogBindingImpl;
import galbedex.lib.databinding.BasemoduleOnlineCustomerServiceActivityBindingImpl;
import galbedex.lib.databinding.BasemodulePermUsageExplanDialogBindingImpl;
import galbedex.lib.databinding.BasemoduleRefundActivityBindingImpl;
import galbedex.lib.databinding.BasemoduleWebviewActivityBindingImpl;
import galbedex.lib.databinding.MyRefundRequestActivityBindingImpl;
import galbedex.lib.databinding.PermissionFragmentBindingImpl;
import galbedex.lib.databinding.PermissionItemBindingImpl;
import galbedex.lib.databinding.RecommendAppFragmentBindingImpl;
import galbedex.lib.databinding.RefundFragmentBindingImpl;
import galbedex.lib.databinding.RefundRequestItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any code not above 0 as an unknown layout.
   */
  public static final int LAYOUT_APPUPDATEDIALOG = 1;

  public static final int LAYOUT_CUSTOMSPLASHADFRAGMENT = 2;

  public static final int LAYOUT_INPUTREFUNDREASONDIALOG = 3;

  public static final int LAYOUT_MANUALDOWNPGYERAPPDIALOG = 4;

  public static final int LAYOUT_MARKETAPPUPDATEDIALOG = 5;

  public static final int LAYOUT_ONLINECUSTOMERSERVICEACTIVITY = 6;

  public static final int LAYOUT_PERMUSAGEEXPLANDIALOG = 7;

  public static final int LAYOUT_REFUNDACTIVITY = 8;

  public static final int LAYOUT_WEBVIEWACTIVITY = 9;

  public static final int LAYOUT_MYREFUNDREQUESTACTIVITY = 10;

  public static final int LAYOUT_PERMISSIONFRAGMENT = 11;

  public static final int LAYOUT_PERMISSIONITEM = 12;

  public static final int LAYOUT_RECOMMENDAPPFRAGMENT = 13;

  public static final int LAYOUT_REFUNDFRAGMENT = 14;

  public static final int LAYOUT_REFUNDREQUESTITEM = 15;

  /**
   * Keyed by layout resource id and valued by the local code; it is filled once in the static
   * block when the class loads.
   */
  public static final SparseIntArray layoutCodes;

  static {
    // The initial capacity of 15 equals the number of entries put below.
    layoutCodes = new SparseIntArray(15);
    // These literal values must equal the matching LAYOUT_ constants, since the switch in
    // getDataBinder compares against the constants. Adding a layout needs a new constant, a put
    // here, a switch case and a tag entry in InnerLayoutIdLookup.
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.basemodule_app_update_dialog, 1);
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.basemodule_custom_splash_ad_fragment, 2);
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.basemodule_input_refund_reason_dialog, 3);
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.basemodule_manual_down_pgyer_app_dialog, 4);
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.basemodule_market_app_update_dialog, 5);
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.basemodule_online_customer_service_activity, 6);
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.basemodule_perm_usage_explan_dialog, 7);
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.basemodule_refund_activity, 8);
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.basemodule_webview_activity, 9);
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.my_refund_request_activity, 10);
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.permission_fragment, 11);
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.permission_item, 12);
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.recommend_app_fragment, 13);
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.refund_fragment, 14);
    layoutCodes.put(galbedex.lib.AppResources.LayoutResources.refund_request_item, 15);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returns the base adapters mapper as this mapper's one dependency, so ids it knows can be
    // resolved alongside the layouts listed here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. For example, 3 gives "viewModel" and 4
    // gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in layoutCodes yields 0, so the whole block is skipped and the
    // method returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws here instead of returning null, because
      // the tag is what selects and validates the binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: the basemodule_refund_activity id gives code 8. The tag must then equal
      // "layout/basemodule_refund_activity_0", and a new BasemoduleRefundActivityBindingImpl is
      // returned. Each case either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_APPUPDATEDIALOG: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison. Any mismatch falls through to the IllegalArgumentException, which names
          // both the layout and the tag received.
          if ("layout/basemodule_app_update_dialog_0".equals(tag)) {
            return new BasemoduleAppUpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_app_update_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSPLASHADFRAGMENT: {
          if ("layout/basemodule_custom_splash_ad_fragment_0".equals(tag)) {
            return new BasemoduleCustomSplashAdFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_custom_splash_ad_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTREFUNDREASONDIALOG: {
          if ("layout/basemodule_input_refund_reason_dialog_0".equals(tag)) {
            return new BasemoduleInputRefundReasonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_input_refund_reason_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MANUALDOWNPGYERAPPDIALOG: {
          if ("layout/basemodule_manual_down_pgyer_app_dialog_0".equals(tag)) {
            return new BasemoduleManualDownPgyerAppDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_manual_down_pgyer_app_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETAPPUPDATEDIALOG: {
          if ("layout/basemodule_market_app_update_dialog_0".equals(tag)) {
            return new BasemoduleMarketAppUpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_market_app_update_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINECUSTOMERSERVICEACTIVITY: {
          if ("layout/basemodule_online_customer_service_activity_0".equals(tag)) {
            return new BasemoduleOnlineCustomerServiceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_online_customer_service_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMUSAGEEXPLANDIALOG: {
          if ("layout/basemodule_perm_usage_explan_dialog_0".equals(tag)) {
            return new BasemodulePermUsageExplanDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_perm_usage_explan_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDACTIVITY: {
          if ("layout/basemodule_refund_activity_0".equals(tag)) {
            return new BasemoduleRefundActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_refund_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWACTIVITY: {
          if ("layout/basemodule_webview_activity_0".equals(tag)) {
            return new BasemoduleWebviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_webview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYREFUNDREQUESTACTIVITY: {
          if ("layout/my_refund_request_activity_0".equals(tag)) {
            return new MyRefundRequestActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_refund_request_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONFRAGMENT: {
          if ("layout/permission_fragment_0".equals(tag)) {
            return new PermissionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONITEM: {
          if ("layout/permission_item_0".equals(tag)) {
            return new PermissionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDAPPFRAGMENT: {
          if ("layout/recommend_app_fragment_0".equals(tag)) {
            return new RecommendAppFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_app_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDFRAGMENT: {
          if ("layout/refund_fragment_0".equals(tag)) {
            return new RefundFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDREQUESTITEM: {
          if ("layout/refund_request_item_0".equals(tag)) {
            return new RefundRequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_request_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutCodes, because every code from 1 to 15 has a case
    // that returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag with no entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The stored Integer is unboxed on return. A tag with no entry maps to 0 instead of null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, only the first view's tag is checked, and a missing tag throws. Every
    // path through this method still ends in null, because no layout here is bound from several
    // root views.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps numeric binding ids 0 to 3 to property names: 0 is "_all", followed by "allowed", "item"
   * and "viewModel".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys;

    static {
      // The capacity of 4 matches the four entries.
      sKeys = new SparseArray<String>(4);
      sKeys.put(0, "_all");
      sKeys.put(1, "allowed");
      sKeys.put(2, "item");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Reverses the tag check in getDataBinder: each key is the exact string the switch compares
   * against, and each value is the layout resource id. Keys must match the switch strings
   * character for character, or getLayoutId and getDataBinder will disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys;

    static {
      // The capacity of 15 matches the fifteen tags put below.
      sKeys = new HashMap<String, Integer>(15);
      // Keys end in "_0" just like the strings the switch in getDataBinder expects.
      sKeys.put("layout/basemodule_app_update_dialog_0", galbedex.lib.AppResources.LayoutResources.basemodule_app_update_dialog);
      sKeys.put("layout/basemodule_custom_splash_ad_fragment_0", galbedex.lib.AppResources.LayoutResources.basemodule_custom_splash_ad_fragment);
      sKeys.put("layout/basemodule_input_refund_reason_dialog_0", galbedex.lib.AppResources.LayoutResources.basemodule_input_refund_reason_dialog);
      sKeys.put("layout/basemodule_manual_down_pgyer_app_dialog_0", galbedex.lib.AppResources.LayoutResources.basemodule_manual_down_pgyer_app_dialog);
      sKeys.put("layout/basemodule_market_app_update_dialog_0", galbedex.lib.AppResources.LayoutResources.basemodule_market_app_update_dialog);
      sKeys.put("layout/basemodule_online_customer_service_activity_0", galbedex.lib.AppResources.LayoutResources.basemodule_online_customer_service_activity);
      sKeys.put("layout/basemodule_perm_usage_explan_dialog_0", galbedex.lib.AppResources.LayoutResources.basemodule_perm_usage_explan_dialog);
      sKeys.put("layout/basemodule_refund_activity_0", galbedex.lib.AppResources.LayoutResources.basemodule_refund_activity);
      sKeys.put("layout/basemodule_webview_activity_0", galbedex.lib.AppResources.LayoutResources.basemodule_webview_activity);
      sKeys.put("layout/my_refund_request_activity_0", galbedex.lib.AppResources.LayoutResources.my_refund_request_activity);
      sKeys.put("layout/permission_fragment_0", galbedex.lib.AppResources.LayoutResources.permission_fragment);
      sKeys.put("layout/permission_item_0", galbedex.lib.AppResources.LayoutResources.permission_item);
      sKeys.put("layout/recommend_app_fragment_0", galbedex.lib.AppResources.LayoutResources.recommend_app_fragment);
      sKeys.put("layout/refund_fragment_0", galbedex.lib.AppResources.LayoutResources.refund_fragment);
      sKeys.put("layout/refund_request_item_0", galbedex.lib.AppResources.LayoutResources.refund_request_item);
    }
  }
}
