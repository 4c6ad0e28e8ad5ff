/*
 * Holds one route record with its ordered route points and parcels them for Android. The
 * constructor mirrors writeToParcel field for field, and the point list is rebuilt through
 * MockRoutePoint's CREATOR. Unlike the nullable ids, createTime is written as a plain long.
 */
package galbedex.lib.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 模拟路线实体
 */
class MockRoute() : Parcelable {
    var id: Int? = null
    var mapId: Int? = null
    var name: String? = null
    var creatorId: String? = null
    var creatorName: String? = null
    var description: String? = null
    var points: List<MockRoutePoint>? = null
    var createTime: Long? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        mapId = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        creatorId = parcel.readString()
        creatorName = parcel.readString()
        description = parcel.readString()
        points = parcel.createTypedArrayList(MockRoutePoint)
        // Read with readLong to match the writeLong below. This is never null, even when the
        // sender had no time.
        createTime = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(mapId)
        parcel.writeString(name)
        parcel.writeString(creatorId)
        parcel.writeString(creatorName)
        parcel.writeString(description)
        parcel.writeTypedList(points)
        // A null createTime is written as 0. After a round trip it reads back as 0L, so null and
        // zero can no longer be told apart.
        parcel.writeLong(createTime ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MockRoute> {
        override fun createFromParcel(parcel: Parcel): MockRoute {
            return MockRoute(parcel)
        }

        override fun newArray(size: Int): Array<MockRoute?> {
            return arrayOfNulls(size)
        }
    }


}
