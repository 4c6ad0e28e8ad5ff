// Stand-in for the ad SDK's AdBaseController (not in the tree): a creative controller keeps what it is attached with and hears the ad's events.
package com.belrenor.creative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenor.admodel.AdItem;
import com.belrenor.session.AdSession;

import java.util.HashMap;

public abstract class AdBaseController {
    public interface EventListener {
        void notifyEvent(int group, int event);
    }

    public Context context;
    public AdItem adItem;
    public AdSession adSession;
    public ViewGroup container;
    public RelativeLayout overlayLayout;
    public View maskView;
    public int viewType;
    public AdConfig adConfig;
    public Object adData;
    public EventListener eventListener;

    public void attach(Context context, AdItem adItem, AdSession adSession, ViewGroup container,
                       RelativeLayout overlayLayout, View maskView, int viewType, AdConfig adConfig) {
        this.context = context;
        this.adItem = adItem;
        this.adData = adItem;
        this.adSession = adSession;
        this.container = container;
        this.overlayLayout = overlayLayout;
        this.maskView = maskView;
        this.viewType = viewType;
        this.adConfig = adConfig;
        if (adConfig != null) {
            eventListener = adConfig::dispatchEvent;
        }
    }

    public abstract void handleEvent(int event, HashMap extra);
}
