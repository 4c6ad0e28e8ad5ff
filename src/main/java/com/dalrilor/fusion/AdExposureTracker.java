/*
 * Contract for tracking when an ad's view is exposed, using trace data and reporting the outcome
 * through a callback as either exposed or failed, plus a call that sends a ReportModel3 report.
 */
package com.dalrilor.fusion;

import android.view.View;

import com.dalrilor.fusion.asnp.adn.ad.model.impl.resp.ad3.ad.report.ReportModel3;
import com.dalrilor.fusion.asnp.adn.ad.model.impl.trace.AdTraceModel;

public interface AdExposureTracker {

    void trackExposure(AdModel adModel, View view, AdTraceModel adTraceModel, ExposureCallback callback);

    void reportAd(ReportModel3 data);

    interface ExposureCallback {
        void onExposed();

        void onExposeFailed();
    }

}
