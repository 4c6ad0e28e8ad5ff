/*
 * Empty marker interface; the gyroscope listener casts its instances to TwistViewCallback.
 */
package com.belrenor.twist;

public interface TwistCallback {
}
