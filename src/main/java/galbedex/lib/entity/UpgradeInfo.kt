/*
 * Upgrade details in which every field is nullable, though force starts as false rather than null.
 */
package galbedex.lib.entity

import com.google.gson.annotations.SerializedName

class UpgradeInfo {
    var versionCode: Int? = null
    var versionName: String? = null
    var newFeature: String? = null
    var publishTime: Long? = null
    var channel: String? = null

    /**
     * Gson reads the JSON key appId into this field.
     */
    @SerializedName("appId")
    var packageName: String? = null

    var apkUrl: String? = null
    var fileSize: Long? = null
    var apkMd5: String? = null
    var force: Boolean? = false
}
