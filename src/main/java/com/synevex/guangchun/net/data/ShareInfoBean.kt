/*
 * Value holder for one share entry that can be passed through an Android Parcel. writeToParcel
 * writes the seven strings and two ints in declaration order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.synevex.guangchun.net.data

import android.os.Parcel
import android.os.Parcelable

data class ShareInfoBean(
    val alias: String,
    val create_time: String,
    val did: String,
    val expire_time: String,
    val host: String,
    val id: Int,
    val sn: String,
    val type: Int,
    val visitor: String
) : Parcelable {
    /**
     * Reads must match the writeToParcel order exactly, or fields shift. Any null string read from
     * the parcel throws at the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeString(create_time)
        parcel.writeString(did)
        parcel.writeString(expire_time)
        parcel.writeString(host)
        parcel.writeInt(id)
        parcel.writeString(sn)
        parcel.writeInt(type)
        parcel.writeString(visitor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR lets the Android framework find it when unparcelling. newArray returns
     * slots filled with null for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ShareInfoBean> {
        override fun createFromParcel(parcel: Parcel): ShareInfoBean {
            return ShareInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<ShareInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
