/*
 * Describes a map marker with its position, colour, creator and text, and passes it between
 * components as a Parcelable. The Parcel constructor reads fields in the order writeToParcel
 * writes them, and it must use the same read kind for each field that writeToParcel uses to write
 * it.
 */
package galbedex.lib.entity

import android.os.Parcel
import android.os.Parcelable

class MockMarker() : Parcelable {
  var id: Int? = null
  var color: Int? = null
  var mapId: Int? = null
  var lat: Double? = null
  var lng: Double? = null
  var creatorId: String? = null
  var creatorName: String? = null
  var name: String? = null
  var description: String? = null
  var address: String? = null
  var createTime: Long? = null

  constructor(parcel: Parcel) : this() {
    id = parcel.readValue(Int::class.java.classLoader) as? Int
    color = parcel.readValue(Int::class.java.classLoader) as? Int
    mapId = parcel.readValue(Int::class.java.classLoader) as? Int
    // Coordinates use readValue so an unset lat or lng stays null.
    lat = parcel.readValue(Double::class.java.classLoader) as? Double
    lng = parcel.readValue(Double::class.java.classLoader) as? Double
    creatorId = parcel.readString()
    creatorName = parcel.readString()
    name = parcel.readString()
    description = parcel.readString()
    address = parcel.readString()
    createTime = parcel.readLong()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeValue(id)
    parcel.writeValue(color)
    parcel.writeValue(mapId)
    parcel.writeValue(lat)
    parcel.writeValue(lng)
    parcel.writeString(creatorId)
    parcel.writeString(creatorName)
    parcel.writeString(name)
    parcel.writeString(description)
    parcel.writeString(address)
    // writeLong takes no null, so a null createTime is written as 0; after unparceling it reads as
    // 0, not null.
    parcel.writeLong(createTime ?: 0L)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MockMarker> {
    override fun createFromParcel(parcel: Parcel): MockMarker {
      return MockMarker(parcel)
    }

    override fun newArray(size: Int): Array<MockMarker?> {
      return arrayOfNulls(size)
    }
  }
}
