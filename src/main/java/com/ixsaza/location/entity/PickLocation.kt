package com.ixsaza.location.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 选点结果，以 "pick_location" 返回给调用页面
 */
class PickLocation() : Parcelable {
    var lat = 0.0
    var lng = 0.0
    var address: String? = null

    private constructor(parcel: Parcel) : this() {
        lat = parcel.readDouble()
        lng = parcel.readDouble()
        address = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeString(address)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickLocation> {
            override fun createFromParcel(parcel: Parcel) = PickLocation(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PickLocation>(size)
        }
    }
}
