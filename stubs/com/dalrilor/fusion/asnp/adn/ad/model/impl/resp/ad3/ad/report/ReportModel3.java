// Stand-in for the BeiZi SDK's ReportModel3 (ad SDK, not served): the report data of one ad.
package com.dalrilor.fusion.asnp.adn.ad.model.impl.resp.ad3.ad.report;

public class ReportModel3 {
}
