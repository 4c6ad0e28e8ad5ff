/*
 * Holds one process-wide static switch, enabled, which starts false.
 */
package velvafen;

/**
 * 全局开关。
 */
public abstract class AnrFlags {

  public static boolean enabled;

}
