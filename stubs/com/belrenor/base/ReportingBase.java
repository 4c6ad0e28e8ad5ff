// Stand-in for the ad SDK's ReportingBase (not in the tree): the base of the SDK's reporting helper; nothing of it is called here.
package com.belrenor.base;

public class ReportingBase {
}
