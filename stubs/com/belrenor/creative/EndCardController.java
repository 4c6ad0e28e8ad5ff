// Stand-in for the ad SDK's EndCardController (not in the tree): the end-card creative: it keeps its views and becomes ready or finished from the ad's events.
package com.belrenor.creative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenor.admodel.AdItem;
import com.belrenor.session.AdSession;

import java.util.HashMap;

public class EndCardController extends AdBaseController {
    public View endCardView;
    public View placeholderView;
    public ViewGroup group;
    public View view;
    public int conditionType;
    public int type;
    public boolean ready;
    public boolean finished;

    @Override
    public void attach(Context context, AdItem adItem, AdSession adSession, ViewGroup container,
                       RelativeLayout overlayLayout, View maskView, int viewType, AdConfig adConfig) {
        super.attach(context, adItem, adSession, container, overlayLayout, maskView, viewType, adConfig);
        group = container;
        view = maskView;
        type = viewType;
    }

    public boolean canShow() {
        return !finished && group != null && placeholderView != null;
    }

    @Override
    public void handleEvent(int event, HashMap extra) {
        if (event == 102) {
            ready = true;
        } else if (event == 113) {
            finished = true;
        }
    }
}
