/*
 * Holds a GroMore appId and enabled flag, plus ADN and code lists that start empty.
 */
package org.nordaren.quaterex.gm

import org.nordaren.quaterex.gm.bean.GroMoreADN
import org.nordaren.quaterex.gm.bean.GroMoreCode

class GroMoreMedia(val appId: String, val enabled: Boolean) {

    val adnList = ArrayList<GroMoreADN>()

    val codeList = ArrayList<GroMoreCode>()
}
