// Stand-in for the BeiZi SDK's AdTraceModel (ad SDK, not served): the trace data of one ad.
package com.dalrilor.fusion.asnp.adn.ad.model.impl.trace;

public class AdTraceModel {
}
