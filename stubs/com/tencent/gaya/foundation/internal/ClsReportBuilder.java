// Stand-in for the Tencent map SDK's gaya ClsReportBuilder (not served): listed as a builder of the report component;
// nothing asks the framework for it here.
package com.tencent.gaya.foundation.internal;

public class ClsReportBuilder {
}
