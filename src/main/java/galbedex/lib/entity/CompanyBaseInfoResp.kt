package galbedex.lib.entity

class CompanyBaseInfoResp : Resp() {
    var data: CompanyBaseInfo? = null
}
