package com.dalrilor.fusion;

public interface AdShowListener {

    void onAdShown();

    void onAdClosed();

    void onAdClicked();


}
