/*
 * Runnable that hands a failure code and message to the static VelvaFenHandler.c when run.
 */
package velvafen;

import com.aegis.velvafen.VelvaFenHandler;

/**
 * 将失败码和消息转交给当前的 {@link VelvaFenHandler}。
 */
public final class FailedCallbackTask implements Runnable {

  public final int code;
  public final String message;

  public FailedCallbackTask(int code, String message) {
    this.code = code;
    this.message = message;
  }

  @Override
  public final void run() {
    try {
      // Read at run time; if null, nothing happens. Handler exceptions are logged, not rethrown.
      VelvaFenHandler handler = VelvaFenHandler.c;
      if (handler != null) {
        handler.a(code, this.message);
        return;
      }
    } catch (Throwable e) {
      AnrLogger.b("VelvaFenHandler", "obtainFailedCallback() >>> failed.", e);
    }
  }
}
