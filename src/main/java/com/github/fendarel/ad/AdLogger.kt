/*
 * Keeps a per-instance tag, which starts as the companion TAG, and an enabled flag. Each of the v,
 * d, i, w and e methods has a plain form and a form that takes an optional Throwable. Every one of
 * them checks enabled before its body runs.
 */
package com.github.fendarel.ad

class AdLogger {
    /**
     * Starts false, so each level method skips its body until a caller sets this to true.
     */
    var enabled = false
    private var tag = TAG

    public fun getTag(): String {
        return tag
    }

    public fun setTag(tag: String) {
        this.tag = tag
    }

    public fun v(msg: String) {
        if (enabled) {
        }
    }

    public fun v(msg: String, t: Throwable?) {
        if (enabled) {
        }
    }

    public fun d(msg: String) {
        if (enabled) {
        }
    }

    public fun d(msg: String, t: Throwable?) {
        if (enabled) {
        }
    }

    public fun i(msg: String) {
        if (enabled) {
        }
    }

    public fun i(msg: String, t: Throwable?) {
        if (enabled) {
        }
    }

    public fun w(msg: String) {
        if (enabled) {
        }
    }

    public fun w(msg: String, t: Throwable?) {
        if (enabled) {
        }
    }

    public fun e(msg: String) {
        if (enabled) {
        }
    }

    public fun e(msg: String, t: Throwable?) {
        if (enabled) {
        }
    }

    companion object {
        /**
         * This is the default for every new instance; setTag changes only that instance's tag.
         */
        const val TAG = "AdDebug"
    }
}
