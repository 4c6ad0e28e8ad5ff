/*
 * Response wrapper carrying one nullable RemainingDuration object as its data.
 */
package galbedex.lib.entity

class RemainingDurationResp : Resp() {
    var data: RemainingDuration? = null
}
