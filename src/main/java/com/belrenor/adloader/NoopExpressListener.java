/*
 * Adds no members to ExpressSdkListener and declares no behaviour of its own.
 */
package com.belrenor.adloader;

import com.belrenor.express.ExpressSdkListener;

public final class NoopExpressListener implements ExpressSdkListener {
}
