/*
 * Holds a platform account whose ad code entries are looked up by type string and render type.
 */
package com.github.fendarel.ad

class AdAccount: IWeight {

    var id: Int? = null
    var platform: String? = null
    var unionAppId: String? = null
    var unionAppName: String? = null
    var weight: Int? = 1

    var codes: List<AdCode>? = null

    /**
     * A null weight counts as 1.
     */
    override fun weightValue() = weight ?: 1

    fun getCodeId(type: String, renderType: Int): String? {
        codes?.firstOrNull {
            // Both fields must match, and an entry whose renderType is null never matches; for
            // example, getBannerCodeId(1) on a banner entry with renderType 0 returns null.
            it.type == type && it.renderType?.let { renderType == it } ?: false
        }?.let {
            return it.codeId
        }
        return null
    }

    /**
     * Render type is ignored here.
     */
    fun isCodeIdExists(type: String) = codes?.any { it.type == type } ?: false

    fun getBannerCodeId(renderType: Int) = getCodeId("banner", renderType)

    fun getNativeCodeId(renderType: Int) = getCodeId("native", renderType)

    fun getSplashCodeId(renderType: Int) = getCodeId("splash", renderType)

    fun getInstlCodeId(renderType: Int) = getCodeId("inst", renderType)

    fun getRewardVideoCodeId(renderType: Int) = getCodeId("reward_video", renderType)
}
