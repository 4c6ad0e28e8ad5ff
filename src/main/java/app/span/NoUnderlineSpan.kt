package app.span

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoUnderlineSpan : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        with(ds) {
            color = linkColor
            isUnderlineText = false
        }
    }

}
