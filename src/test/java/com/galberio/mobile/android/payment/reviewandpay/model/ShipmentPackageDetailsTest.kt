package com.galberio.mobile.android.payment.reviewandpay.model

import android.os.Parcel
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.ship.model.ServiceCardItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShipmentPackageDetailsTest {
    @Test
    fun aShipmentInProgressComesBackWholeFromAParcel() {
        val details = ShipmentPackageDetails(
            shipTo = AddressDetails(name = "Ann", city = "Dayton", residentialAddressIndicator = false),
            selectedServiceCardItem = ServiceCardItem(serviceCode = "03", shipTitle = "Ground", serviceTotalPrice = 12.5f, saturdayDelivery = true),
            incompleteItemTypes = setOf(ShipPackageIncompleteItemTypes.SHIP_TO, ShipPackageIncompleteItemTypes.REVIEW_AND_PAY),
            isMinolin = null,
            packageCount = 2
        )
        val parcel = Parcel.obtain()
        details.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(details, ShipmentPackageDetails.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
