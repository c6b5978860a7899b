package com.galberio.mobile.android.payment

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.common.AddPaymentCardActivity
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.registration.OlderRegistrationJobTest
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.common.CreditCardInformation
import com.galberio.mobile.webservices.common.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The older add-card screen, started as the payment options' "add new card" starts it (the member's
 * name and address in a UserInfo), handing the new card back to its caller.
 */
@RunWith(RobolectricTestRunner::class)
class OlderAddCardJobTest {
    @get:Rule val deviceSpinner = OlderRegistrationJobTest.DeviceSpinner()


    private fun start(): AddPaymentCardActivity {
        Backend.start()
        AppValues.loggedIn = false
        val info = UserInfo()
        info.firstName = "Alice"
        info.lastName = "Archer"
        info.profileAddress.apply { addressLine1 = "12 Main St"; city = "Atlanta"; stateProvince = "GA"; postalCode = "30303"; country = "US" }
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddPaymentCardActivity::class.java).putExtra("UserInfo", info)
        val activity = Robolectric.buildActivity(AddPaymentCardActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    private fun settle() {
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    private fun save(activity: Activity) {
        val form = activity.findViewById<View>(R.id.txtCardNumber)!!.parent as ViewGroup
        (0 until form.childCount).map(form::getChildAt).first { it is Button }.performClick()
        settle()
    }

    private fun toast(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString()

    @Test
    fun emptyCardFieldsShowTheCodesMessageAndKeepTheScreen() {
        val activity = start()
        save(activity)
        StartProgram.waitUntil(30) { toast() == activity.getString(R.string.missingRequiredField) }
        assertEquals(activity.getString(R.string.missingRequiredField), toast())
        assertTrue(activity.findViewById<ClearableEditText>(R.id.txtCardNumber)!!.hasError())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aFilledCardGoesBackToTheCaller() {
        val activity = start()
        activity.findViewById<ClearableEditText>(R.id.txtCardNumber)!!.setText("4111 1111 1111 1111")
        activity.findViewById<ClearableEditText>(R.id.txtCardVerifyCode)!!.setText("123")

        activity.findViewById<View>(R.id.cardTypeSpinner)!!.performClick()
        val types = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.creditCardTypeList)!!
        types.performItemClick(types.adapter.getView(3, null, types), 3, 3)
        settle()

        activity.findViewById<View>(R.id.expirationSpinner)!!.performClick()
        val expiry = ShadowDialog.getLatestDialog() as AlertDialog
        expiry.findViewById<DatePicker>(R.id.dpExpiration)!!.updateDate(2029, 2, 1)
        expiry.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        save(activity)
        StartProgram.waitUntil(30) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val card = shadowOf(activity).resultIntent.getSerializableExtra("NEW_CARD_INFO") as CreditCardInformation
        assertEquals("4111111111111111", card.cardNumber)
        assertEquals("06", card.cardType)
        assertEquals("03" to "2029", card.expirationMonth to card.expirationYear)
        assertEquals("123", card.verificationCode)
        assertEquals("12 Main St", card.billingAddress.addressLine1)
    }
}
