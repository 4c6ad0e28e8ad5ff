/*
 * Response wrapper carrying one nullable BaiduCloudApp object as its data.
 */
package galbedex.lib.entity

class BaiduCloudAppResp : Resp() {
    var data: BaiduCloudApp? = null
}
