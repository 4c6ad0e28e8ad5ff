/*
 * Describes one ad slot: type, slot id, aspect ratio, render type, enabled flag and an optional
 * BottomCode. BottomCode holds the sub-slot's network name, credentials and slot id. Two slots are
 * equal when both type and codeId match.
 */
package org.nordaren.quaterex.bean

/**
 * 广告码位的配置相关
 */
class GroMoreCode {
    /**
     * 广告类型
     */
    var type: String = ""

    /**
     * 广告码位的id
     */
    var codeId: String = ""

    /**
     * 宽高比
     */
    var aspectRatio: String = ""

    /**
     * 渲染类型
     */
    var renderType: Int = 0

    /**
     * 子码位相关信息
     */
    var bottomCode: BottomCode? = null

    /**
     * 是否启用
     */
    var enabled: Boolean = false

    /**
     * BottomCode has no equals override, so it compares by identity.
     */
    class BottomCode {
        /**
         * 所属平台的名字
         */
        var adnName: String = ""

        /**
         * 平台的appid
         */
        var appId: String = ""

        /**
         * 平台码位id
         */
        var codeId: String = ""

        /**
         * 平台的appkey
         */
        var appKey: String = ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GroMoreCode

        if (type != other.type) return false
        if (codeId != other.codeId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals checks, keeping equal instances' hashes equal.
        var result = type.hashCode()
        result = 31 * result + codeId.hashCode()
        return result
    }
}
