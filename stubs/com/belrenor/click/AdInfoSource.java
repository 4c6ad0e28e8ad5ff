// Stand-in for the ad SDK's AdInfoSource (not in the tree): gives a click's request settings and click record.
package com.belrenor.click;

import com.belrenor.common.AdClickRecord;
import com.belrenor.common.RequestConfig;

public interface AdInfoSource {
    RequestConfig getRequestConfig();

    AdClickRecord getClickRecord();
}
