package com.belrenor.express;

/**
 * Listener of the express (template) ad SDK; its implementations declare no callbacks.
 */
public interface ExpressSdkListener {
}
