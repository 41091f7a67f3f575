/*
 * Moves a shop product (an id, a quantity and its content entries) through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must keep the same field order, or every later field
 * reads from the wrong offset.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdShopProduct(
    val productId: String,
    val quantity: Int,
    val contents: Array<IdShopProductContent>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeInt(quantity)
        // The count is written before the entries so that createFromParcel knows how many nested
        // items to read, for example 2 then two content parcels.
        out.writeInt(contents.size)
        contents.forEach {
            out.writeParcelable(it, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IdShopProduct> = Creator()
    }

    class Creator : Parcelable.Creator<IdShopProduct> {

        override fun createFromParcel(parcel: Parcel): IdShopProduct {
            // A null product id read back from the parcel throws here because of the !! operator.
            val productId = parcel.readString()!!
            val quantity = parcel.readInt()
            val contents = Array(parcel.readInt()) {
                // Each entry is resolved with this class's class loader, and a null entry throws
                // through !!.
                parcel.readParcelable<IdShopProductContent>(
                    IdShopProduct::class.java.classLoader
                )!!
            }
            return IdShopProduct(productId, quantity, contents)
        }

        override fun newArray(size: Int): Array<IdShopProduct?> {
            return arrayOfNulls(size)
        }
    }
}
