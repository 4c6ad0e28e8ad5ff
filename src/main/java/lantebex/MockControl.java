package lantebex;

/**
 * 模拟定位控制：前台模拟器（LocationSimulator）和后台服务（MockLocationService）共用
 */
public interface MockControl {
    /** 开始或停止模拟 */
    void toggle();

    boolean isRunning();

    void destroy();

    void setListener(MockCallback listener);

    void setLocationSource(LocationSource source);
}
