/*
 * When a GeoInfo report succeeds, stores a true MMKV flag keyed by a prefix plus the reported IP,
 * and logs the server message either way.
 */
package galbedex.lib.impl

import com.talberix.ipgeo.GeoInfo
import com.github.dormedor.auth.LogHelper
import galbedex.lib.net.callback.SimpleRespCallback

class IpGeoReportCallback(private val impl: MKMPImpl, private val info: GeoInfo): SimpleRespCallback {

    override fun onResponse(success: Boolean, code: Int, msg: String) {
        if(success) impl.getMMKV().encode("ipgeoup${info.ip}", true)
        LogHelper.log("上报IP定位信息结果：", msg, "MKMP")
    }

}
