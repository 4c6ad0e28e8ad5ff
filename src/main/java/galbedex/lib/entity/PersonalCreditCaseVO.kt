/*
 * Payload that pairs a nullable list of PersonalCreditCaseItem with a nullable session string.
 */
package galbedex.lib.entity

class PersonalCreditCaseVO {
    var caseList: List<PersonalCreditCaseItem>? = null
    var session: String? = null
}
