/*
 * Pre-login flags stored as nullable Booleans, so callers must handle null as a separate case.
 */
package galbedex.lib.entity

class PreLoginCheckData {
    var verifyCodeRequired: Boolean? = null
    var userExists: Boolean? = null
}
