/*
 * Holds a token string and its expiration value, which start empty and zero.
 */
package galbedex.lib.entity

class TokenInfo {
    var expiration: Long = 0
    var token: String = ""
}
