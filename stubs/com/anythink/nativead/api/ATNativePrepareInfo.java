/* Stand-in for the AnyThink (Taku) SDK's native prepare info: the views that take clicks. */
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    private List<View> clickViewList = new ArrayList<>();

    public List<View> getClickViewList() { return clickViewList; }
    public void setClickViewList(List<View> views) { clickViewList = views; }
}
