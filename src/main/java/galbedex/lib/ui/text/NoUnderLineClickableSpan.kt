/*
 * A base for clickable text spans that draw in the link color without an underline. Subclasses
 * still supply onClick.
 */
package galbedex.lib.ui.text

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoUnderLineClickableSpan: ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // 设置文本的颜色
        ds.color = ds.linkColor
        // 去除下划线
        ds.isUnderlineText = false
    }
}
