/*
 * Response wrapper whose nullable data field holds a list of Contact entries.
 */
package galbedex.lib.entity

class ContactResp : Resp() {
    var data: List<Contact>? = null
}
