/*
 * A ClickableSpan drawn in the link colour without an underline; subclasses still supply onClick.
 */
package app.span

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoUnderlineSpan() : ClickableSpan() {
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this()

    override fun updateDrawState(ds: TextPaint) {
        with(ds) {
            color = linkColor
            isUnderlineText = false
        }
    }

}
