/*
 * Wraps a twist view so the gyroscope listener can reach its callback.
 */
package com.belrenor.twist;

import com.belrenor.china.based.twist.TwistG2CV2View;

public final class TwistViewHolder {

    public final TwistG2CV2View view;


    public TwistViewHolder(TwistG2CV2View view) {
        this.view = view;
    }
}
