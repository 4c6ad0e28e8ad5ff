/*
 * Records one user's membership in a map, with the user's latest location, and passes it between
 * components as a Parcelable; writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package galbedex.lib.entity

import android.os.Parcel
import android.os.Parcelable

class MockMapMember() : Parcelable {
  var id: Int? = null
  var mapId: Int? = null
  var userId: String? = null
  var username: String? = null
  var location: LatestLocation? = null

  constructor(parcel: Parcel) : this() {
    // id and mapId go through writeValue and readValue, so a null value stays null rather than
    // turning into a default number.
    id = parcel.readValue(Int::class.java.classLoader) as? Int
    mapId = parcel.readValue(Int::class.java.classLoader) as? Int
    userId = parcel.readString()
    username = parcel.readString()
    location = parcel.readParcelable(LatestLocation::class.java.classLoader)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeValue(id)
    parcel.writeValue(mapId)
    parcel.writeString(userId)
    parcel.writeString(username)
    parcel.writeParcelable(location, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MockMapMember> {
    override fun createFromParcel(parcel: Parcel): MockMapMember {
      return MockMapMember(parcel)
    }

    override fun newArray(size: Int): Array<MockMapMember?> {
      return arrayOfNulls(size)
    }
  }
}
