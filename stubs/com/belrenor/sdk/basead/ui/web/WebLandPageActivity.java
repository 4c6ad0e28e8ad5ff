// Stand-in for the ad SDK's WebLandPageActivity (not in the tree): a plain landing-page screen with the state its listeners read and set.
package com.belrenor.sdk.basead.ui.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.belrenor.admodel.AdItem;
import com.belrenor.session.AdSession;
import com.belrenor.webview.DialogActionListener;
import com.belrenor.webview.DialogConfirmListener;

import java.util.Random;

public class WebLandPageActivity extends Activity {
    public AdItem adItem;
    public AdSession adSession;
    public ClickHandler clickHandler;
    public WebView webView;
    public View loadingView;
    public WebProgressBarView progressBar;
    public final Random random = new Random();
    public int progressStep = 5;
    public int downloadState;
    public int pendingAction;
    public int reportStage;
    public long openTime;

    public static void showActionDialog(int actionType, WebLandPageActivity activity, String url) {
        new AlertDialog.Builder(activity).setMessage(url)
                .setPositiveButton(android.R.string.ok, new DialogActionListener(actionType, activity, url))
                .setNegativeButton(android.R.string.cancel, new DialogConfirmListener(activity, url)).show();
    }

    public void finishPendingAction() {
        pendingAction = 0;
    }

    /** Hands a download link to the SDK's own download path. */
    public interface ClickHandler {
        boolean startDataFetchApp(Context context, AdItem adItem, AdSession adSession, String url);
    }
}
