/*
 * Response wrapper carrying one nullable AppConfig in its data field.
 */
package galbedex.lib.entity

class AppConfigResp : Resp() {
    var data: AppConfig? = null
}
