/*
 * Response wrapper whose data is one nullable RecommendAppConfig object.
 */
package galbedex.lib.entity

class RecommendAppResp : Resp() {
    var data: RecommendAppConfig? = null
}
