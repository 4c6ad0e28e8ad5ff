// Stand-in for Bugly Pro's CrashStrategyBean (com.tencent.feedback, not served): which ANR traces a crash report
// records.
package com.tencent.feedback.eup;

public class CrashStrategyBean {
    private boolean enableCatchAnrTrace;
    private boolean enableRecordAnrMainStack;

    public void setEnableCatchAnrTrace(boolean enable) {
        enableCatchAnrTrace = enable;
    }

    public void setEnableRecordAnrMainStack(boolean enable) {
        enableRecordAnrMainStack = enable;
    }
}
