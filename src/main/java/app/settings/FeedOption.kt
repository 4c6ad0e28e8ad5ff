/*
 * Feed request options adding a default disclaimer text and a width.
 */
package app.settings

import app.quaterex.AdCallback

class FeedOption : AdRequestOption<AdCallback>(5000L) {
    var adText: String = "广告内容与本APP无关"
    var width: Int = 0
}
