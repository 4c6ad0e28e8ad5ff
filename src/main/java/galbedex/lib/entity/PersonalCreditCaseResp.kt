/*
 * Response wrapper carrying one nullable PersonalCreditCaseVO object as its data.
 */
package galbedex.lib.entity

class PersonalCreditCaseResp : Resp() {
    var data: PersonalCreditCaseVO? = null
}
