/*
 * Holds one polygon record with its list of points and moves it across Android Parcel boundaries.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them. Nullable
 * numbers go through writeValue/readValue so a null survives the round trip, strings follow, and
 * the point list is rebuilt through MockPolygonPoint's CREATOR.
 */
package galbedex.lib.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 模拟围栏实体
 */
class MockPolygon() : Parcelable {
    var id: Int? = null
    var mapId: Int? = null
    var title: String? = null //围栏名称
    var creatorId: String? = null
    var creatorName: String? = null
    var description: String? = null
    var points: List<MockPolygonPoint>? = null
    var createTime: Long? = null

    /**
     * Each read here must line up with the matching write below. Swapping two reads would shift
     * every later field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        mapId = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        creatorId = parcel.readString()
        creatorName = parcel.readString()
        description = parcel.readString()
        // The point list is written with writeTypedList, so each point is restored by
        // MockPolygonPoint.CREATOR.
        points = parcel.createTypedArrayList(MockPolygonPoint)
        // Read with readValue, so a null createTime comes back as null rather than 0.
        createTime = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(mapId)
        parcel.writeString(title)
        parcel.writeString(creatorId)
        parcel.writeString(creatorName)
        parcel.writeString(description)
        parcel.writeTypedList(points)
        parcel.writeValue(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MockPolygon> {
        override fun createFromParcel(parcel: Parcel): MockPolygon {
            return MockPolygon(parcel)
        }

        override fun newArray(size: Int): Array<MockPolygon?> {
            return arrayOfNulls(size)
        }
    }


}
