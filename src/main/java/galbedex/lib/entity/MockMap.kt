/*
 * Describes a shared map with its markers, routes and polygons, passes it between components as a
 * Parcelable, and orders maps newest first. The Parcel constructor must read fields in the same
 * order that writeToParcel writes them.
 */
package galbedex.lib.entity

import android.os.Parcel
import android.os.Parcelable

class MockMap() : Parcelable, Comparable<MockMap> {
  var id: Int? = null
  var ownId: String? = null
  var name: String? = null
  var createTime: Long? = null
  var memberNum: Int? = null
  var markers: List<MockMarker>? = null
  var routes: List<MockRoute>? = null
  var polygons: List<MockPolygon>? = null

  constructor(parcel: Parcel) : this() {
    id = parcel.readValue(Int::class.java.classLoader) as? Int
    ownId = parcel.readString()
    name = parcel.readString()
    createTime = parcel.readValue(Long::class.java.classLoader) as? Long
    memberNum = parcel.readValue(Int::class.java.classLoader) as? Int
    // createTypedArrayList rebuilds each element through that type's CREATOR; a list written as
    // null by writeTypedList comes back null.
    markers = parcel.createTypedArrayList(MockMarker)
    routes = parcel.createTypedArrayList(MockRoute)
    polygons = parcel.createTypedArrayList(MockPolygon)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeValue(id)
    parcel.writeString(ownId)
    parcel.writeString(name)
    parcel.writeValue(createTime)
    parcel.writeValue(memberNum)
    parcel.writeTypedList(markers)
    parcel.writeTypedList(routes)
    parcel.writeTypedList(polygons)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Sorts by createTime, latest first, with null times before any set time and two nulls tying;
   * e.g. times 200 and 100 give 100.compareTo(200) = -1, so 200 sorts first.
   */
  override fun compareTo(other: MockMap): Int {
    return if (createTime == null) (if (other.createTime == null) 0 else -1)
    else if (other.createTime == null) 1
    else other.createTime!!.compareTo(createTime!!)
  }

  companion object CREATOR : Parcelable.Creator<MockMap> {
    override fun createFromParcel(parcel: Parcel): MockMap {
      return MockMap(parcel)
    }

    override fun newArray(size: Int): Array<MockMap?> {
      return arrayOfNulls(size)
    }
  }
}
