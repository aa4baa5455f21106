/*
 * Parcelable visitor record so a visitor can travel in an Intent or Bundle; the parcel constructor
 * reads the five fields in exactly the order writeToParcel writes them, and CREATOR rebuilds
 * instances from that parcel.
 */
package com.synevex.guangchun.net.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One visitor of a shared device; attr2 holds the granted rights as digits.
 */
data class VisitorInfo(
    val id: Int,
    val did: String,
    val account: String,
    val attr2: String,
    val update_time: String
) : Parcelable {
    /**
     * The !! never fails for parcels made by writeToParcel, because every string property is
     * non-null and so is never written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(did)
        parcel.writeString(account)
        parcel.writeString(attr2)
        parcel.writeString(update_time)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VisitorInfo> {
        override fun createFromParcel(parcel: Parcel) = VisitorInfo(parcel)
        override fun newArray(size: Int): Array<VisitorInfo?> = arrayOfNulls(size)
    }
}
