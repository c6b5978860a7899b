package com.galberio.mobile.android.preferences.userpreference.model

import android.app.Application
import android.os.Parcel
import com.galberio.mobile.android.userprefernce.model.HouseholdMember
import enrollment.MatchingEntities2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesDataModelTest {
    @Test
    fun savedPreferencesComeBackFromAParcelUnchanged() {
        val model = PreferencesDataModel(
            getEnrollmentsInfoResponse = GetEnrollmentsInfoResponse(
                enrollmentNumber = "E123",
                syleRix = listOf(DeliveryAlert(listOf(AlertDestination()), "01", "Delivered"), DeliveryAlert(type = "02")),
                householdMembers = listOf(HouseholdMember(firstName = "Ada", lastName = "Lee", nicknames = listOf("A"))),
                matchingEntities = listOf(MatchingEntities2(entityType = "02", entityValue = "ada@example.com")),
            ),
            subcategoryResponse = SubcategoryResponse(listOf(Subcategory("013"), Subcategory("014"))),
        )
        val parcel = Parcel.obtain()
        model.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(model, PreferencesDataModel.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
