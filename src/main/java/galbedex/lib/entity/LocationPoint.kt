/*
 * Holds one position sample; equals and hashCode compare only time, so samples that share a
 * timestamp collapse in sets and map keys.
 */
package galbedex.lib.entity

open class LocationPoint {

  var id: Long = 0

  var userId = ""

  var lat = 0.0

  var lng = 0.0

  var speed = 0f

  var accuracy = 0f

  var time = 0L

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocationPoint) return false

    return time == other.time
  }

  override fun hashCode(): Int {
    return time.hashCode()
  }
}
