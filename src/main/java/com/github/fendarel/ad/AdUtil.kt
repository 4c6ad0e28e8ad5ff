package com.github.fendarel.ad

/**
 * 广告地区判断：platform providers refuse ads for an address outside mainland China.
 */
object AdUtil {
    private val outsideMainland = listOf("香港", "澳门", "台湾")

    private val mainlandRegions = listOf(
        "中国", "北京", "天津", "上海", "重庆", "河北", "山西", "辽宁", "吉林", "黑龙江", "江苏", "浙江",
        "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "海南", "四川", "贵州", "云南",
        "陕西", "甘肃", "青海", "内蒙古", "广西", "西藏", "宁夏", "新疆"
    )

    /**
     * 地址是否在中国大陆：it names a mainland province-level region (or China) and not Hong Kong,
     * Macau or Taiwan. For example "广东省深圳市" is, "香港" and "美国加州" are not.
     */
    fun isChinaMainland(address: String): Boolean {
        return outsideMainland.none { address.contains(it) } && mainlandRegions.any { address.contains(it) }
    }
}
