/*
 * Response wrapper that uses CompanyFullInfo's nested BaseDTO type as its data.
 */
package galbedex.lib.entity

class CompanyBaseInfoResp : Resp() {
    var data: CompanyFullInfo.BaseDTO? = null
}
