/*
 * One ad code entry, which AdAccount matches by type and renderType.
 */
package com.github.fendarel.ad

class AdCode {
    var codeId: String? = null
    var type: String? = null
    var renderType: Int? = 0
}
