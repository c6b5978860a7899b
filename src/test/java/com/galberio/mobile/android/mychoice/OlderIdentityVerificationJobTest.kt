package com.galberio.mobile.android.mychoice

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.common.enrollment.IdentityVerificationActivity
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.common.Address
import com.galberio.mobile.webservices.common.AuthenticationMethod
import com.galberio.mobile.webservices.common.UserInfo
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse
import com.galberio.mobile.webservices.enrollment.response.SimplifiedEnrollmentResponse
import com.galberio.mobile.webservices.security.UsernameToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The older identity check of a new MyChoice enrollment, started as the enrollment starts it
 * (MyChoiceEnrollmentMainActivity.launchIdentityVerification, with the eligibility step's
 * pre-enrollment answer and the user's details): the methods the service offers are shown, and the
 * PIN asked for by letter leaves the enrollment pending at her address.
 */
@RunWith(RobolectricTestRunner::class)
class OlderIdentityVerificationJobTest {

    @After
    fun signOut() = UsernameToken.setSessionToken("")

    private fun settle(activity: Activity) {
        val end = System.currentTimeMillis() + 10_000
        do {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        } while (!activity.isFinishing && System.currentTimeMillis() < end && (System.currentTimeMillis() < end - 8_500 || !Backend.idle()))
        ShadowLooper.idleMainLooper()
    }

    /** Dana, signed in, after the eligibility step answered that her identity must be checked (PIN to phone or by letter). */
    private fun start(methods: List<String> = listOf("04", "03")): IdentityVerificationActivity {
        Backend.start()
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        AppValues.loggedIn = true
        UsernameToken.setSessionToken(Backend.issueToken("dana"))
        val preEnroll = SimplifiedEnrollmentResponse().apply {
            enrollmentToken = "ET-DANA-1"
            isIdentityCheckRequiredIndicator = true
            deliveryAddress = Address().apply { addressLine1 = "1 Perimeter Ctr"; city = "Atlanta"; stateProvince = "GA"; postalCode = "30346"; country = "US" }
            authenticationMethods = methods.mapTo(ArrayList()) { AuthenticationMethod().apply { code = it } }
        }
        val user = UserInfo().apply { firstName = "Dana"; lastName = "Reyes"; dateOfBirth = "04/12/1990"; phoneNumber = "" }
        val bundle = Bundle().apply { putSerializable("preEnrollData", preEnroll); putSerializable("UserInfo", user) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), IdentityVerificationActivity::class.java)
            .putExtra("Bundle", bundle).putExtra("PREMIUM_MC_ENROLL", false).putExtra("PROMO_CODE", null as String?)
        val activity = Robolectric.buildActivity(IdentityVerificationActivity::class.java, intent).setup().get()
        settle(activity)
        return activity
    }

    private fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    @Test
    fun aPinAskedForByLetterLeavesTheNewEnrollmentPendingAtHerAddress() {
        val activity = start()
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.pinToLetter)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.drabeTra)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<Button>(R.id.identityQuiz)!!.visibility)

        activity.findViewById<Button>(R.id.pinToLetter)!!.performClick()
        assertEquals(activity.getString(R.string.request_code_by_mail), shadowOf(dialog()).title.toString())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(activity)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertTrue(result.getBooleanExtra("PIN_IN_LETTER_REQUESTED", false))
        val enrollment = result.getSerializableExtra("EnrollmentData") as MCEnrollmentResponse
        val member = Backend.data.path("memberships").first { it.path("enrollmentToken").asText() == "ET-DANA-1" }
        assertEquals(member.path("enrollmentNumber").asText(), enrollment.enrollmentInfo.enrollmentNumber)
        assertEquals("30346", enrollment.enrollmentInfo.deliveryAddress.postalCode)
        assertEquals("Pending", member.path("enrollmentStatusDescription").asText())
        assertTrue(member.path("pinLetterRequested").asBoolean())
        assertEquals(activity.getString(R.string.activation_code_requested),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString())
    }

    @Test
    fun aLetterAskedForAfterTheSessionEndedShowsTheServicesMessageAndCloses() {
        val activity = start()
        UsernameToken.setSessionToken("ended")
        activity.findViewById<Button>(R.id.pinToLetter)!!.performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(activity)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("The session has ended; sign in again",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString())
        assertTrue(Backend.data.path("memberships").none { it.path("enrollmentToken").asText() == "ET-DANA-1" })
    }

    @Test
    fun theOnlyMethodOfferedOpensAtOnce() {
        val activity = start(listOf("04"))
        assertTrue(!activity.isFinishing)
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.send_activation_code_btn)!!.visibility)
    }

    @Test
    fun anEmptyPhoneNumberShowsTheCodesMessageAndSendsNothing() {
        val activity = start()
        activity.findViewById<Button>(R.id.drabeTra)!!.performClick()
        settle(activity)
        val calls = Backend.calls.size
        activity.findViewById<Button>(R.id.send_activation_code_btn)!!.performClick()
        settle(activity)

        assertEquals(activity.getString(R.string.dialog_enter_phone_number), shadowOf(dialog()).title.toString())
        assertEquals(activity.getString(R.string.dialog_phone_number_message), shadowOf(dialog()).message.toString())
        assertEquals(calls, Backend.calls.size)
        assertTrue(!activity.isFinishing)
    }
}
