/*
 * Ad request options adding a Boolean callback and a height; passes 5000L to the base.
 */
package app.settings

import app.quaterex.AdCallback

class AdOption : AdRequestOption<AdCallback>(5000L) {
    var callback: (Boolean) -> Unit = { }
    var height: Int = 0
}
