/*
 * Carries a password login request's app, user and device fields together with a timestamp in
 * seconds, which expired() checks for freshness.
 */
package galbedex.lib.entity

class PwdLoginAuthRequest {
    var appId: String? = null
    var timestamp: Long? = null
    var username: String? = null
    var brand: String? = null
    var manufacturer: String? = null
    var model: String? = null
    var devId: String? = null

    /**
     * Converts the timestamp from seconds to milliseconds and returns true when it is more than 60
     * s old or missing. For example, a current time of 1,000,100,000 ms against a timestamp of
     * 1,000,000 s gives 100,000 ms, which is over 60,000, so the result is true.
     */
    fun expired(): Boolean {
        return if (timestamp != null) {
            System.currentTimeMillis() - timestamp!! * 1000 > 60 * 1000
        } else true
    }
}
