/*
 * Holds one point of a route, with its owning route id, order number, coordinates, address and
 * description, so that it can be carried in a MockRoute parcel. The numeric fields use
 * writeValue/readValue, so each can stay null. The two strings come last.
 */
package galbedex.lib.entity

import android.os.Parcel
import android.os.Parcelable

class MockRoutePoint() : Parcelable {
    var id: Int? = null
    var routeId: Int? = null
    var orderNum: Int? = null
    var lat: Double? = null
    var lng: Double? = null
    var address: String? = null
    var description: String? = null

    /**
     * The reads must follow writeToParcel's order: three Ints, then two Doubles, then two strings.
     * A mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        routeId = parcel.readValue(Int::class.java.classLoader) as? Int
        orderNum = parcel.readValue(Int::class.java.classLoader) as? Int
        lat = parcel.readValue(Double::class.java.classLoader) as? Double
        lng = parcel.readValue(Double::class.java.classLoader) as? Double
        address = parcel.readString()
        description = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(routeId)
        parcel.writeValue(orderNum)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        parcel.writeString(address)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MockRoutePoint> {
        override fun createFromParcel(parcel: Parcel): MockRoutePoint {
            return MockRoutePoint(parcel)
        }

        override fun newArray(size: Int): Array<MockRoutePoint?> {
            return arrayOfNulls(size)
        }
    }


}
