/*
 * Holds one friend entry as nullable fields and passes it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two lists must change
 * together.
 */
package galbedex.lib.entity

import android.os.Parcel
import android.os.Parcelable

class Friend() : Parcelable {
  var id: Int? = null
  var userId: String? = null
  var username: String? = null
  var nickname: String? = null
  var figureUrl: String? = null
  var remark: String? = null
  var time: Long? = null
  var location: LatestLocation? = null

  constructor(parcel: Parcel) : this() {
    // readValue pairs with writeValue, which records a type tag, so a null id comes back as null;
    // the safe cast yields null for a non-Int value instead of throwing.
    id = parcel.readValue(Int::class.java.classLoader) as? Int
    userId = parcel.readString()
    username = parcel.readString()
    nickname = parcel.readString()
    figureUrl = parcel.readString()
    remark = parcel.readString()
    time = parcel.readValue(Long::class.java.classLoader) as? Long
    location = parcel.readParcelable(LatestLocation::class.java.classLoader)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeValue(id)
    parcel.writeString(userId)
    parcel.writeString(username)
    parcel.writeString(nickname)
    parcel.writeString(figureUrl)
    parcel.writeString(remark)
    parcel.writeValue(time)
    parcel.writeParcelable(location, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Friend> {
    override fun createFromParcel(parcel: Parcel): Friend {
      return Friend(parcel)
    }

    override fun newArray(size: Int): Array<Friend?> {
      return arrayOfNulls(size)
    }
  }
}
