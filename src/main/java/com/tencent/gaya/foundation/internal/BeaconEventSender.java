/*
 * Wraps the Beacon analytics SDK's static UserAction API behind a single on/off switch. loadSdk
 * must run first. It checks that the SDK class can be loaded, then reads the SDK version through
 * the public getter, or by reflection driven by the exception message if the getter throws. It
 * sets enabled once that version compares at or above "3.1.2". Every other method checks enabled
 * and, while it is false, does nothing and returns "" or false, so UserAction is never reached
 * when the gate is closed; initialization failures are printed, not rethrown.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.tmsbeacon.event.UserAction;
import com.tencent.tmsbeacon.event.open.BeaconInitException;
import com.tencent.tmsbeacon.upload.InitHandleListener;
import com.tencent.tmsbeacon.upload.TunnelInfo;
import com.tencent.tmsbeacon.upload.UploadHandleListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;

public class BeaconEventSender {

  /**
   * Version string found by the last loadSdk call; null when both the getter and the reflection
   * path failed. Only loadSdk writes it, and getSdkVersion asks UserAction again instead of
   * reading this field.
   */
  public static String sdkVersion;
  /**
   * Gate read by every wrapper. It starts false, is set true only in loadSdk and is never reset
   * here, so a later loadSdk that finds an older version leaves an earlier true in place.
   */
  public static boolean enabled;

  /**
   * If the class lookup throws ClassNotFoundException, nothing else runs and enabled keeps its
   * previous value. A getter failure falls through to the reflection path, and a failure there is
   * printed and leaves sdkVersion null before the version check runs.
   */
  @SuppressWarnings("all")
  public static void loadSdk(final Context context) {
    try {
      Class.forName("com.tencent.tmsbeacon.event.UserAction");
      // Cleared first so a failed read cannot leave a version from an earlier call in place.
      sdkVersion = null;
      try {
        sdkVersion = UserAction.getSDKVersion();
      } catch (Exception e) {

        e.printStackTrace();
        try {
          // 从异常信息中解析出实际的类名和方法名，再通过反射获取版本号
          String message = e.getMessage();
          // Takes the text from the first "com" up to the first "(" as a qualified method name.
          // For a message containing "com.x.Y.v(" this yields "com.x.Y.v", which is split at the
          // last dot into class "com.x.Y" and method "v". A message without those markers makes
          // indexOf return -1 and substring throw, and the outer catch prints that.
          int start = message.indexOf("com");
          int end = message.indexOf("(");
          String methodStr = message.substring(start, end);
          String className = methodStr.substring(0, methodStr.lastIndexOf('.'));
          String methodName = methodStr.substring(methodStr.lastIndexOf('.') + 1);

          // Throws if the parsed name does not resolve to a class; the outer catch prints it and
          // sdkVersion stays null.
          Class clazz = Class.forName(className);
          Object impl;
          try {
            // The receiver for the version method is built with a public constructor taking a
            // Context when one exists.
            Constructor constructor = clazz.getConstructor(Context.class);
            constructor.setAccessible(true);
            impl = constructor.newInstance(context);
          } catch (Exception exp) {

            // Without that constructor, the result of statically invoking the declared method "a"
            // with the context is used as the receiver instead.
            Method method = clazz.getDeclaredMethod("a", Context.class);
            impl = method.invoke(null, context);
          }

          // getMethod finds only public methods, here with no parameters; the returned object is
          // cast to String.
          Method method = clazz.getMethod(methodName);
          sdkVersion = (String) method.invoke(impl);
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      }
      // The only place enabled becomes true; the comparison is the one isVersionAtLeast does, and
      // a null version leaves the gate as it was.
      if (sdkVersion != null && isVersionAtLeast(sdkVersion, "3.1.2")) {
        enabled = true;
      }
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
  }

  /**
   * 比较版本号的大小
   *
   * @param version1 版本1
   * @param version2 版本2
   * @return 是否大于或等于版本2
   */
  public static boolean isVersionAtLeast(String version1, String version2) {
    // Dot-separated components are compared numerically from left to right, using the leading
    // digits of each component; a missing component counts as 0. "3.1.10" against "3.1.2" gives
    // true, and equal versions also give true. version1 must be non-null.
    String[] parts1 = version1.split("\\.");
    String[] parts2 = version2.split("\\.");
    int count = Math.max(parts1.length, parts2.length);
    for (int i = 0; i < count; i++) {
      long part1 = i < parts1.length ? leadingNumber(parts1[i]) : 0;
      long part2 = i < parts2.length ? leadingNumber(parts2[i]) : 0;
      if (part1 != part2) {
        return part1 > part2;
      }
    }
    return true;
  }

  private static long leadingNumber(String part) {
    long value = 0;
    for (int i = 0; i < part.length() && part.charAt(i) >= '0' && part.charAt(i) <= '9'; i++) {
      value = value * 10 + (part.charAt(i) - '0');
    }
    return value;
  }

  /**
   * @param key key
   * @see UserAction#getCloudParas(String)
   */
  public static String getCloudParas(final String key) {
    // Returns "" rather than null while disabled, so callers cannot tell a closed gate from an
    // empty parameter value.
    if (!enabled) return "";
    return UserAction.getCloudParas(key);
  }

  /**
   * @see UserAction#getSDKVersion()
   */
  public static String getSdkVersion() {
    // Reads the version from UserAction on every call instead of returning the sdkVersion field;
    // "" while disabled.
    if (!enabled) return "";
    return UserAction.getSDKVersion();
  }

  /**
   * @param pageName 页面名称
   * @see UserAction#onPageOut(String)
   */
  public static void pageOut(String pageName) {
    if (!enabled) return;
    UserAction.onPageOut(pageName);
  }

  /**
   * 主动提交beacon缓存数据
   *
   * @see UserAction#doUploadRecords()
   */
  public static void uploadRecords() {
    if (!enabled) return;
    UserAction.doUploadRecords();
  }

  /**
   * 初始化beacon
   *
   * @param context context对象
   * @see UserAction#initUserAction(Context)
   */
  public static void initUserAction(final Context context) {
    if (!enabled) return;
    // BeaconInitException is printed and swallowed, so callers get no signal that initialization
    // failed; the other three init wrappers behave the same way.
    try {
      UserAction.initUserAction(context);
    } catch (BeaconInitException e) {
      e.printStackTrace();
    }
  }

  /**
   * @param userId   用户ID
   * @param userType 用户类型
   * @see UserAction#setUserID(String, String)
   */
  public static void setUserIdWithType(String userId, String userType) {
    if (!enabled) return;
    UserAction.setUserID(userId, userType);
  }

  /**
   * 打开或关闭日志打印功能
   *
   * @param debug     是否打开logcat打印
   * @param saveToSdk 是否保存日志到文件中去
   * @see UserAction#setLogAble(boolean, boolean)
   */
  public static void setLogEnabled(final boolean debug, final boolean saveToSdk) {
    if (!enabled) return;
    UserAction.setLogAble(debug, saveToSdk);
  }

  /**
   * 设置beacon上传模式
   *
   * @param enable 上传模式
   * @see UserAction#setUploadMode(boolean)
   */
  public static void setUploadMode(boolean enable) {
    if (!enabled) return;
    UserAction.setUploadMode(enable);
  }

  /**
   * @param pageName 页面名
   * @see UserAction#onPageIn(String)
   */
  public static void pageIn(String pageName) {
    if (!enabled) return;
    UserAction.onPageIn(pageName);
  }

  /**
   * 初始化beacon
   *
   * @param context     context对象
   * @param delayUpload 是否延迟上报
   * @see UserAction#initUserAction(Context, boolean)
   */
  public static void initUserActionWithMode(final Context context, final boolean delayUpload) {
    if (!enabled) return;
    try {
      UserAction.initUserAction(context, delayUpload);
    } catch (BeaconInitException e) {
      e.printStackTrace();
    }
  }

  /**
   * 初始化beacon，自定义超时时间
   *
   * @param context     context对象
   * @param delayUpload 是否延迟上报
   * @param timeout     beacon初始化超时时间
   * @see UserAction#initUserAction(Context, boolean, long)
   */
  public static void initUserActionWithTimeout(final Context context, final boolean delayUpload,
                                               final long timeout) {
    if (!enabled) return;
    try {
      UserAction.initUserAction(context, delayUpload, timeout);
    } catch (BeaconInitException e) {
      e.printStackTrace();
    }
  }

  /**
   * 初始化beacon，自定义配置和上传监听器
   *
   * @param context        context对象
   * @param isDelayUpload  是否延迟上报
   * @param timeOut        beacon初始化超时时间
   * @param initListener   用于监听beacon初始化过程
   * @param uploadListener beacon本地数据上传监听器
   * @see UserAction#initUserAction(Context, boolean, long, InitHandleListener, UploadHandleListener)
   */
  public static void initUserActionWithListeners(final Context context, final boolean isDelayUpload,
                                                 final long timeOut, final InitHandleListener initListener, final UploadHandleListener uploadListener) {
    if (!enabled) return;
    try {
      UserAction.initUserAction(context, isDelayUpload, timeOut, initListener, uploadListener);
    } catch (BeaconInitException e) {
      e.printStackTrace();
    }
  }

  /**
   * 注册隧道
   *
   * @param tunnelName 隧道名称
   * @param appkey     隧道的appkey
   * @param tunnelKey  隧道的secretkey
   * @see UserAction#registerTunnel(TunnelInfo)
   */
  public static void registerTunnel(String tunnelName, String appkey, String tunnelKey) {
    if (!enabled) return;
    // A new TunnelInfo is built from the three strings on each call and passed straight to
    // UserAction.
    UserAction.registerTunnel(new TunnelInfo(tunnelName, appkey, tunnelKey));
  }

  /**
   * 用户行为上报
   *
   * @param tunnelName  隧道名称
   * @param eventCode   事件代码
   * @param params      参数
   * @param isRealtime  是否实时
   * @param isInterrupt 是否中断
   * @see UserAction#onUserActionToTunnel(String, String, Map, boolean, boolean)
   */
  public static void reportTunnelEvent(String tunnelName, String eventCode, Map<String, String> params, boolean isRealtime,
                                       boolean isInterrupt) {
    if (!enabled) return;
    UserAction.onUserActionToTunnel(tunnelName, eventCode, params, isRealtime, isInterrupt);
  }

  /**
   * @param tunnelName tunnelName
   * @param eventCode  eventCode
   * @param isSuccess  isSuccess
   * @param costTime   costTime
   * @param detailFail detailFail
   * @param params     params
   * @param isRealtime isRealtime
   * @param isInterrupt isInterrupt
   * @see UserAction#onUserActionToTunnel(String, String, boolean, long, long, Map, boolean, boolean)
   */
  public static void reportTunnelEventDetailed(String tunnelName, String eventCode,
                                               boolean isSuccess, long costTime,
                                               long detailFail, Map<String, String> params,
                                               boolean isRealtime, boolean isInterrupt) {
    if (!enabled) {
      return;
    }
    UserAction.onUserActionToTunnel(tunnelName, eventCode, isSuccess, costTime, detailFail, params,
            isRealtime, isInterrupt);
  }

  /**
   * @param key 名字
   * @param map 键值对
   * @see UserAction#setAdditionalInfo(String, Map)
   */
  public static void setAdditionalInfo(String key, Map<String, String> map) {
    if (!enabled) {
      return;
    }
    UserAction.setAdditionalInfo(key, map);
  }

  /**
   * @param map 键值对
   * @see UserAction#setAdditionalInfo(Map)
   */
  public static void setAdditionalInfo(Map<String, String> map) {
    if (!enabled) {
      return;
    }
    UserAction.setAdditionalInfo(map);
  }

  /**
   * 立即写入数据到数据库
   *
   * @param isSync 是否同步写入
   * @see UserAction#flushObjectsToDB(boolean)
   */
  public static void flushObjectsToDb(boolean isSync) {
    if (!enabled) return;
    UserAction.flushObjectsToDB(isSync);
  }

  /**
   * 总的用户行为上报事件
   *
   * @param eventCode   事件代码
   * @param isSucc      是否成功
   * @param costTime    耗时
   * @param detailCode  错误码
   * @param params      参数
   * @param bImmediate  是否立即上报
   * @see UserAction#onUserAction(String, boolean, long, long, Map, boolean)
   */
  public static boolean recordUserAction(final String eventCode, boolean isSucc, long costTime, long detailCode,
                                         Map<String, String> params, boolean bImmediate) {
    if (!enabled) return false;
    // false comes back both when the gate is closed and when UserAction itself reports false.
    return UserAction.onUserAction(eventCode, isSucc, costTime, detailCode, params, bImmediate);
  }

  /**
   * 总的用户行为上报事件
   *
   * @param eventCode   事件代码
   * @param isSucc      是否成功
   * @param costTime    耗时
   * @param detailCode  错误码
   * @param params      参数
   * @param bImmediate  是否立即上报
   * @param isInterrupt 是否中断
   * @see UserAction#onUserAction(String, boolean, long, long, Map, boolean, boolean)
   */
  public static boolean recordUserActionStrict(final String eventCode, boolean isSucc, long costTime, long detailCode,
                                               Map<String, String> params, boolean bImmediate, boolean isInterrupt) {
    if (!enabled) return false;
    // Same as recordUserAction with the extra isInterrupt flag passed through; false also when
    // disabled.
    return UserAction.onUserAction(eventCode, isSucc, costTime, detailCode, params, bImmediate, isInterrupt);
  }

  /**
   * 根据登陆状态记录不同的登陆事件
   *
   * @param isLognOrOut 是登陆还是登出
   * @param appkey      appkey
   * @param params      参数
   * @see UserAction#loginEvent(boolean, long, Map)
   */
  public static boolean recordLogin(boolean isLognOrOut, long appkey, Map<String, String> params) {
    if (!enabled) return false;
    // The login flag, numeric appkey and params go straight through; false while disabled.
    return UserAction.loginEvent(isLognOrOut, appkey, params);
  }

  /**
   * 设置appkey
   *
   * @param appkey appkey
   * @see UserAction#setAppKey(String)
   */
  public static void setAppKey(String appkey) {
    if (!enabled) return;
    UserAction.setAppKey(appkey);
  }

  /**
   * 设置app版本号
   *
   * @param appVersion app版本号
   * @see UserAction#setAppVersion(String)
   */
  public static void setAppVersion(String appVersion) {
    if (!enabled) {
      return;
    }
    UserAction.setAppVersion(appVersion);
  }

  /**
   * 设置渠道号
   *
   * @param chanelId 渠道号
   * @see UserAction#setChannelID(String)
   */
  public static void setChannelId(String chanelId) {
    if (!enabled) return;
    UserAction.setChannelID(chanelId);
  }

  /**
   * 设置omgid
   *
   * @param omgId omgId
   * @see UserAction#setOmgId(String)
   */
  public static void setOmgId(String omgId) {
    if (!enabled) return;
    // Beyond the 3.1.2 gate, setOmgId needs at least "3.2.0", compared the same way against the
    // version stored by loadSdk; with an older or unknown version the call is skipped silently.
    if (sdkVersion == null || !isVersionAtLeast(sdkVersion, "3.2.0")) {
      return;
    }
    UserAction.setOmgId(omgId);
  }

  /**
   * 设置qq号
   *
   * @param userId qq号
   * @see UserAction#setQQ(String)
   */
  public static void setQQ(String userId) {
    if (!enabled) return;
    UserAction.setQQ(userId);
  }

  /**
   * 设置用户ID
   *
   * @param userId 用户ID
   * @see UserAction#setUserID(String)
   */
  public static void setUserId(String userId) {
    if (!enabled) return;
    UserAction.setUserID(userId);
  }

  /**
   * 设置上报域名
   *
   * @param realTimeHost 实时上报域名
   * @param auditUrl     审计上报地址
   * @see UserAction#setReportDomain(String, String)
   */
  public static void setReportDomain(String realTimeHost, String auditUrl) {
    if (!enabled) return;
    UserAction.setReportDomain(realTimeHost, auditUrl);
  }
}
