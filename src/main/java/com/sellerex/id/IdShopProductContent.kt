/*
 * Packs a content id and its quantity into a Parcel and rebuilds them in the same order;
 * IdShopProduct writes and reads these entries nested inside its own parcel.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdShopProductContent(
    val id: String,
    val quantity: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(quantity)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IdShopProductContent> = Creator()
    }

    class Creator : Parcelable.Creator<IdShopProductContent> {

        override fun createFromParcel(parcel: Parcel): IdShopProductContent {
            // Reads must follow the order of writeToParcel, string then int; a null id throws here
            // because of !!.
            val id = parcel.readString()!!
            val quantity = parcel.readInt()
            return IdShopProductContent(id, quantity)
        }

        override fun newArray(size: Int): Array<IdShopProductContent?> {
            return arrayOfNulls(size)
        }
    }
}
