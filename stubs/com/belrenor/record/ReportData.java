// Stand-in for the ad SDK's ReportData (not in the tree): what the SDK reports of one shown ad: its request, click, render and reward facts.
package com.belrenor.record;

public class ReportData implements Cloneable {
    public String requestId = "";
    public boolean terminal;
    public boolean trackingEnabled;
    public long activeDuration;
    public boolean creativeReady;
    public int rewardStage;
    public int clickType;
    public int clickArea;
    public int templateId;
    public boolean withinClickLimit;
    public int installState;
    public int closeButtonType;
    public int closeButtonStyle;
    public int ivRenderType;
    public int playerRenderType;

    public ReportData copy() {
        try {
            return (ReportData) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
