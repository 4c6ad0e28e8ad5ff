package galbedex.lib.entity

class PersonalCreditCaseVO {
    var caseList: List<PersonalCreditCase>? = null
    var session: String? = null
}
