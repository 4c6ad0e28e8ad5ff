/*
 * Marker interface with no methods; ReloadClickListener casts it to MraidReloadHandler before use.
 */
package com.belrenor.viewhandler;

public interface ReloadListener {
}
