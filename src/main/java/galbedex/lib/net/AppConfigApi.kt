/*
 * Declares fetching RecommendAppConfig, delivered to a RespDataCallback instead of returned.
 */
package galbedex.lib.net

import galbedex.lib.entity.RecommendAppConfig
import galbedex.lib.net.callback.RespDataCallback

interface AppConfigApi {
    fun getRecommendApps(callback: RespDataCallback<RecommendAppConfig>)
}
