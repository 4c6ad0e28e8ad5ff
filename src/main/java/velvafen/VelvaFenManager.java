/*
 * Configures the shared VelvaFenHandler in a fixed order: output directory, a one-time
 * low-priority daemon sys-info thread, native stack dumping, then verb monitoring. Each native
 * step returns 0 on success; otherwise the code is logged and thrown as IllegalStateException,
 * skipping later steps.
 */
package velvafen;

import android.content.Context;
import android.text.TextUtils;

import com.aegis.velvafen.VelvaFenHandler;

import java.io.File;
import java.io.IOException;

/**
 * verb anr 管理器。
 */
public final class VelvaFenManager {
  public static volatile VelvaFenManager instance;
  public final static Object lock = new Object();
  public VelvaFenHandler handler;

  public volatile boolean initialized;
  public volatile boolean enabled;

  public VelvaFenManager() {}

  /**
   * 准备输出目录、启动系统信息线程，并初始化 native 栈采集和 verb anr 监控。
   */
  public static void init2(VelvaFenManager manager, AnrConfig config) throws IOException {
    // The handler is created once per manager and published to VelvaFenHandler.c, which
    // FailedCallbackTask reads.
    if (manager.handler == null) {
      manager.handler = new VelvaFenHandler(0);
      VelvaFenHandler.c = manager.handler;
    }
    VelvaFenHandler handler = manager.handler;
    handler.a = config;
    Context context = config.a;
    String path = config.b;
    File dir;
    // A non-empty path wins; an existing regular file is rejected, while a missing path is created
    // below.
    if (!TextUtils.isEmpty(path)) {
      File path2 = new File(path);
      if (path2.isFile()) {
        throw new IllegalArgumentException(path2.getCanonicalPath() + " is a file, need a dir.");
      }
      dir = path2;
    } else {
      dir = null;
    }
    // Without a path, uses the cache subdirectory; with neither a path nor a context, init fails.
    if (dir == null) {
      if (context != null) {
        dir = new File(context.getCacheDir(), "tktp_anr");
      } else {
        throw new IllegalArgumentException("No output dir and no context in config.");
      }
    }
    if (!dir.exists()) {
      dir.mkdirs();
    }
    handler.b = dir;
    Context configContext = config.a;
    // compareAndSet lets only the first call that flips the flag start the sys-info thread.
    if (AnrState.b.compareAndSet(false, true)) {
      Context appContext;
      if (configContext != null) {
        try {
          appContext = configContext.getApplicationContext();
        } catch (Throwable th) {
          appContext = null;
        }
      } else {
        appContext = null;
      }
      // Prefers the application context, else the config context, which may be null.
      Context infoContext = appContext != null ? appContext : configContext;
      Thread thread = new Thread(new SysInfoCollector(infoContext), "VelvaFen-SysInfo");
      try {
        thread.setDaemon(true);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
      } catch (Throwable th2) {
        AnrState.d("initStaticHeader() >>> start thread failed", th2);
        AnrState.a = "";
      }
    }
    // Runs before initVerb, so a dump-init failure throws before monitoring starts.
    int init = VelvaFenHandler.initDumpStack(handler.b.getCanonicalPath(), "");
    if (init != 0) {
      AnrLogger.b("VelvaFenHandler", "init() >>> Init dump stack fail: %d", null, init);
      throw new IllegalStateException("Init dump stack fail: " + init);
    }
    AnrLogger.c("VelvaFenHandler", "init() >>> start verb anr...");
    int code = VelvaFenHandler.initVerb();
    if (code != 0) {
      AnrLogger.b("VelvaFenHandler", "init() >>> verb anr fail: %s", null, code);
      throw new IllegalStateException("Init verb fail: " + code);
    }
    AnrLogger.d("init() >>> verb anr monitoring started. stackCollection=%s", config.c ? "ON" : "OFF");
  }

  public VelvaFenManager(int i) {}
}
