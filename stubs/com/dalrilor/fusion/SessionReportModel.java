// Stand-in for the BeiZi SDK's SessionReportModel (ad SDK, not served): one session event handed to SessionListener.
package com.dalrilor.fusion;

public class SessionReportModel {
}
