package velvafen;

/**
 * elapsed time 回调。
 */
public interface ElapsedListener {

  void onElapsed(long elapsedTime);
}
