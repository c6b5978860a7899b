package com.galberio.mobile.android.payment.card.list.model

import android.os.Parcel
import com.galberio.mobile.android.payment.checkout.model.BillingAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedCardModelTest {
    @Test
    fun aCardWithOneAddressComesBackWholeFromAParcel() {
        val card = SavedCardModel(id = 7, cardNumber = "4111", isDefault = true, cvv = null,
            billingAddress = BillingAddress(name = "Ann", city = "Dayton", state = null), profileAddress = null)
        val parcel = Parcel.obtain()
        card.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(card, SavedCardModel.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
