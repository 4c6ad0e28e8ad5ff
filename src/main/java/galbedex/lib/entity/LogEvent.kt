/*
 * Wraps one log string; as a data class it compares by that text.
 */
package galbedex.lib.entity

data class LogEvent(
  @Suppress("CanBeParameter") val log: String
)
