/*
 * Response wrapper carrying one nullable AppInfo object as its data.
 */
package galbedex.lib.entity

class AppInfoResp : Resp() {
    var data: AppInfo? = null
}
