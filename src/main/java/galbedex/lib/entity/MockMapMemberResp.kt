/*
 * Response wrapper whose nullable data field holds a list of MockMapMember entries.
 */
package galbedex.lib.entity

class MockMapMemberResp : Resp() {
    var data: List<MockMapMember>? = null
}
