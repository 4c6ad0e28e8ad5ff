package velvafen;

/**
 * tick 回调。
 */
public interface TickListener {

  void onTick(long totalTicking);
}
