/*
 * Holds how one payment method is shown. displayType is a plain string whose named values are the
 * DISPLAY_TYPE_ constants, and sortNo gives its position.
 */
package galbedex.lib.entity

class PayMethodCtrl {
    var displayType: String? = null
    var sortNo: Int? = null
    var payMethod: Int? = null

    companion object {
        const val DISPLAY_TYPE_NORMAL: String = "NORMAL"
        const val DISPLAY_TYPE_IN_MORE: String = "IN_MORE"
        const val DISPLAY_TYPE_IMPLICIT_TRIGGER: String = "IMPLICIT_TRIGGER"
        const val DISPLAY_TYPE_RECOMMEND: String = "RECOMMEND"
    }
}
