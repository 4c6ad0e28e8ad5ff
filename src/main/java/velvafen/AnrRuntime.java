/*
 * Static, process-wide ANR timing state; bootTime and processFile are fixed when the class loads.
 */
package velvafen;

import android.os.Process;
import android.os.SystemClock;

import java.io.File;

/**
 * ANR 运行时状态。
 */
public abstract class AnrRuntime {

  /**
   * Starts at 0 until assigned.
   */
  public static long lastDumpTime;
  /** 类加载时的 SystemClock.uptimeMillis() */
  public static long bootTime = SystemClock.uptimeMillis();
  /** 由当前进程 pid 拼出的文件 */
  public static final File processFile = new File(StringCodec.a("L3Byb2Mv") + Process.myPid() + StringCodec.a("L3N0YXQ="));

}
