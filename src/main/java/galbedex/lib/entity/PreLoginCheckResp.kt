/*
 * Response wrapper carrying one nullable PreLoginCheckData object as its data.
 */
package galbedex.lib.entity

class PreLoginCheckResp : Resp() {
    var data: PreLoginCheckData? = null
}
