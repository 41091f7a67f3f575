/*
 * Checks that an IdShopProduct survives a write to a Parcel and a read back, with its id, quantity
 * and each content's id and quantity in order.
 */
package com.sellerex.id

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdShopProductTest {
    @Test
    fun productComesBackThroughAParcel() {
        val product = IdShopProduct("pack", 3, arrayOf(IdShopProductContent("gems", 100), IdShopProductContent("gold", 5)))
        val parcel = Parcel.obtain()
        product.writeToParcel(parcel, 0)
        // Writing leaves the position at the end, and createFromParcel reads from the current
        // position, so it must be rewound to 0.
        parcel.setDataPosition(0)
        val copy = IdShopProduct.CREATOR.createFromParcel(parcel)
        assertEquals("pack", copy.productId)
        assertEquals(3, copy.quantity)
        assertEquals(listOf("gems" to 100, "gold" to 5), copy.contents.map { it.id to it.quantity })
    }
}
