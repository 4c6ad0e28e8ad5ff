/*
 * Three strictness levels, declared from LENIENT through LEGACY_STRICT to STRICT.
 */
package com.dalrilor.fusion;

public enum StrictnessMode {
    LENIENT,
    LEGACY_STRICT,
    STRICT
}
