// Stand-in for the ad SDK's ReportingListener (not in the tree): the load listener that an ad's event forwarder hands on to.
package com.belrenor.reporting;

import com.belrenor.ads2.AdEventListener;

public interface ReportingListener extends AdEventListener {
}
