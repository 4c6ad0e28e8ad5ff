/*
 * Response wrapper carrying one nullable UserConsumables object as its data.
 */
package galbedex.lib.entity

class UserConsumablesResp : Resp() {
    var data: UserConsumables? = null
}
