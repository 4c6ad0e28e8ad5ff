/*
 * Response wrapper carrying one nullable CompanyFullInfo object as its data.
 */
package galbedex.lib.entity

class CompanyFullInfoResp : Resp() {
    var data: CompanyFullInfo? = null
}
