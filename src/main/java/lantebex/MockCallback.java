package lantebex;

/**
 * 模拟定位状态回调（主线程）
 */
public interface MockCallback {
    /** 模拟开始或停止 */
    void onMockStateChanged(boolean running);

    /** 未在开发者选项中选择本应用为模拟位置应用 */
    void onMockLocationDisabled();

    /** 模拟位置（GCJ-02）改变 */
    void onLocationUpdated(double latitude, double longitude);
}
