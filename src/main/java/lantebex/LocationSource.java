package lantebex;

/**
 * 模拟定位的参数来源
 */
public interface LocationSource {
    /** 模拟位置 {纬度, 经度}（GCJ-02） */
    double[] location();

    /** 是否随机抖动位置 */
    boolean jitterEnabled();

    /** 发送间隔（毫秒） */
    long interval();

    /** 0：GPS，1：GPS 和网络交替，2：网络 */
    int mockMode();
}
