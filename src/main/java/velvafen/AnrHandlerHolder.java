package velvafen;

import com.varbto.utils.anr.AnrHandler;

/**
 * 持有一个 {@link AnrHandler}。
 */
public final class AnrHandlerHolder {

  /** 处理器 */
  public final AnrHandler handler;

  /**
   * 构造 AnrHandlerHolder。
   *
   * @param handler 处理器
   */
  public AnrHandlerHolder(AnrHandler handler) {
    this.handler = handler;
  }
}
