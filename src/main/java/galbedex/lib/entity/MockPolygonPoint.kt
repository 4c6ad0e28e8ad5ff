/*
 * Holds one polygon point, the id of its owning polygon and its coordinates, so that it can travel
 * inside a MockPolygon parcel. All four fields are nullable boxed values written with writeValue.
 * Because of that, a missing latitude or longitude stays null after unparceling instead of turning
 * into 0.0.
 */
package galbedex.lib.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 围栏坐标点
 */
class MockPolygonPoint() : Parcelable {
    var id: Int? = null
    var polygonId: Int? = null
    var lat: Double? = null
    var lng: Double? = null

    /**
     * The read order (id, polygonId, lat, lng) must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        polygonId = parcel.readValue(Int::class.java.classLoader) as? Int
        lat = parcel.readValue(Double::class.java.classLoader) as? Double
        lng = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(polygonId)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MockPolygonPoint> {
        override fun createFromParcel(parcel: Parcel): MockPolygonPoint {
            return MockPolygonPoint(parcel)
        }

        override fun newArray(size: Int): Array<MockPolygonPoint?> {
            return arrayOfNulls(size)
        }
    }


}
