package org.nordaren.quaterex.gm.custom.mtg

import org.json.JSONObject

/**
 * Mintegral 代码位除 placementId 外还需 unitId，取自 GroMore 后台为自定义 ADN 填写的参数 JSON
 */
interface MtgAd {
    fun getUnitId(customAdapterJson: String): String = JSONObject(customAdapterJson).getString("unitId")
}
