/*
 * Response wrapper whose nullable data field holds a list of LocationAuthorized entries.
 */
package galbedex.lib.entity

class LocationAuthorizedResp : Resp() {
    var data: List<LocationAuthorized>? = null
}
