/*
 * Click handler whose onClick does nothing; in Android, setting it still makes the view clickable,
 * so taps are consumed.
 */
package com.belrenor.incentivetask;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
