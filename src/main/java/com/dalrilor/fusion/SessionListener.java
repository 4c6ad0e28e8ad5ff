/*
 * Callback with a start notice and delivery of SessionReportModel data for each event.
 */
package com.dalrilor.fusion;

public interface SessionListener {

    void onStart();

    void onEvent(SessionReportModel sessionReportModel);

}
