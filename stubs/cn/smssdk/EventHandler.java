// Stand-in for MobTech's SMSSDK EventHandler (not served): what an app registers to hear SMS-code results.
package cn.smssdk;

public abstract class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
