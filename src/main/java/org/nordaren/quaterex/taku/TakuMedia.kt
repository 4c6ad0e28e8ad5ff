/*
 * Holds one app's id, key and enabled flag, with network and code lists that start empty.
 */
package org.nordaren.quaterex.taku

import org.nordaren.quaterex.taku.bean.TakuADN
import org.nordaren.quaterex.taku.bean.TakuCode

class TakuMedia(val appId: String, val appKey: String, val enabled: Boolean) {

    val adnList = arrayListOf<TakuADN>()

    val codeList = arrayListOf<TakuCode>()

}
