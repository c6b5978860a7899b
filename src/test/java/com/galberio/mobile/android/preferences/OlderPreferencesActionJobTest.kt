package com.galberio.mobile.android.preferences

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.Spinner
import android.widget.ViewFlipper
import com.galberio.mobile.android.StartProgram
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.mychoice.preferences.PreferencesActionActivity
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.android.util.MyChoiceUtils
import com.galberio.mobile.android.util.UPSMobileApplicationData
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.common.Address
import com.galberio.mobile.webservices.enrollment.response.GetAvailableMCSubcategoriesResponse
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse
import com.galberio.mobile.webservices.enrollment.type.MCECodeDescription
import com.galberio.mobile.webservices.enrollment.type.SubCategory
import com.galberio.mobile.webservices.security.UsernameToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The older membership preferences' action screen: the delivery options, started as the preferences
 * screen starts them (PREFERENCE_ACTION "DELIVERY_OPTION") with the member's enrollment and its
 * MyChoice services held, opening the security code screen as its row does, which saves the code
 * through the MCEnrollment service; the code erased again from the options; and the leave-at screen,
 * listing the places the service offers, whose choice is saved and shown on the options; and the
 * membership's auto-renewal, started as the membership information starts it, turned off and saved;
 * the membership's name and delivery address edited from its information and saved, an address the
 * service cannot confirm offered the known ones and kept as entered.
 */
@RunWith(RobolectricTestRunner::class)
class OlderPreferencesActionJobTest {

    @After
    fun signOut() {
        UsernameToken.setSessionToken("")
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    private fun settle() = repeat(5) { ShadowLooper.idleMainLooper() }

    /** Idles the main looper until the replacement has answered [calls] calls in all and is idle. */
    private fun settle(calls: Int) {
        val end = System.currentTimeMillis() + 30_000
        do {
            settle()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end && !(Backend.idle() && Backend.calls.size >= calls))
        settle()
    }

    /** Idles the main looper until [done] holds (a web-service answer reaches the screen after the call). */
    private fun until(done: () -> Boolean) = repeat(300) { if (!done()) { Thread.sleep(100); settle() } }

    private fun alicesMembership() = Backend.data.path("memberships").first { it.path("userId").asText() == "alice" }

    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString()

    private fun action(name: String) = Intent(ApplicationProvider.getApplicationContext(), PreferencesActionActivity::class.java)
        .putExtras(android.os.Bundle().apply { putString("PREFERENCE_ACTION", name) })

    /**
     * Signed in as alice, the delivery options started as the preferences screen starts them, with her
     * membership (agreed to the terms) and the services offered at her address (the security code's
     * "014" among them) held as the preferences screens hold them.
     */
    private fun startOptions(action: String = "DELIVERY_OPTION"): PreferencesActionActivity {
        Backend.start()
        AppValues.loggedIn = true
        UsernameToken.setSessionToken(Backend.issueToken("alice"))
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        UPSMobileApplicationData.getInstance().setMcSubcategories(GetAvailableMCSubcategoriesResponse().apply {
            listOfAvailableSubCategories.addAll(listOf("002", "013", "014").map { code -> SubCategory().apply { subCategoryCode = code } })
        })
        val enrollment = MCEnrollmentResponse().apply {
            enrollmentInfo.enrollmentNumber = "MC40455501"; enrollmentInfo.enrollmentDescription = "Home"
            enrollmentInfo.isAgreedToMyChoiceTerms = true; enrollmentInfo.isAutoRenewalIndicator = true
            enrollmentInfo.deliveryAddress = Address().apply {
                addressLine1 = "55 Glenlake Pkwy NE"; city = "Atlanta"; stateProvince = "GA"; postalCode = "30328"; country = "US"
            }
        }
        val controller = Robolectric.buildActivity(PreferencesActionActivity::class.java, action(action))
        controller.get().setEnrollmentResponse(enrollment)
        val activity = controller.setup().get()
        settle()
        return activity
    }

    private fun securityCodeStatus(activity: Activity) = activity.findViewById<TextView>(R.id.securityCodeStatus)!!.text.toString()

    /** Taps an option's row: its screen opens as the row starts it, for request 281. */
    private fun open(options: Activity, row: Int): Pair<Intent, PreferencesActionActivity> {
        options.findViewById<View>(row)!!.performClick()
        val started = shadowOf(options).nextStartedActivityForResult
        assertEquals(281, started.requestCode)
        val calls = Backend.calls.size
        return started.intent to Robolectric.buildActivity(PreferencesActionActivity::class.java, started.intent).setup().get()
            .also { settle(calls) }
    }

    private fun openSecurityCode(options: Activity) = open(options, R.id.prefSecurityCodeLayout)

    private fun typeCodes(screen: Activity, one: String, two: String) {
        screen.findViewById<ClearableEditText>(R.id.securityCodeOne)!!.setText(one)
        screen.findViewById<ClearableEditText>(R.id.securityCodeTwo)!!.setText(two)
    }

    @Test
    fun aSecurityCodeSavedFromTheDeliveryOptionsShowsAsProvided() {
        val options = startOptions()
        assertEquals(options.getString(R.string.none_set_text), securityCodeStatus(options))

        val (intent, screen) = openSecurityCode(options)
        assertEquals("Home", screen.findViewById<TextView>(R.id.securityCodeEnrollmentName)!!.text.toString())
        typeCodes(screen, "4321", "4321")
        shadowOf(screen).clickMenuItem(R.id.save_item)
        until { screen.isFinishing }

        assertEquals("4321", alicesMembership().path("securityCode").asText())
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(options.getString(R.string.securityCodeUpdated), toast())
        shadowOf(options).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        settle()
        assertEquals(options.getString(R.string.mychoice_value_provided), securityCodeStatus(options))
    }

    @Test
    fun anEmptyOrUnmatchedSecurityCodeShowsTheCodesMessageAndSendsNothing() {
        val (_, screen) = openSecurityCode(startOptions())
        val calls = Backend.calls.size

        typeCodes(screen, "4321", "")
        shadowOf(screen).clickMenuItem(R.id.save_item)
        settle()
        assertEquals(screen.getString(R.string.missingRequiredField), toast())

        typeCodes(screen, "4321", "1234")
        shadowOf(screen).clickMenuItem(R.id.save_item)
        settle()
        assertEquals(screen.getString(R.string.securityCodeNotMatchingError), toast())
        assertEquals(calls, Backend.calls.size)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aSecurityCodeOnFileIsErasedFromTheDeliveryOptions() {
        val options = startOptions()
        val (intent, screen) = openSecurityCode(options)
        typeCodes(screen, "4321", "4321")
        shadowOf(screen).clickMenuItem(R.id.save_item)
        until { screen.isFinishing }
        shadowOf(options).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        settle()

        // With a code on file the row asks to erase it; erasing sends an empty code.
        options.findViewById<View>(R.id.prefSecurityCodeLayout)!!.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(options.getString(R.string.remove_security_code), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { securityCodeStatus(options) == options.getString(R.string.none_set_text) }

        assertTrue(alicesMembership().path("securityCode").isMissingNode)
        assertEquals(options.getString(R.string.none_set_text), securityCodeStatus(options))
    }

    @Test
    fun aLeaveAtPlaceChosenFromTheDeliveryOptionsIsSavedAndShown() {
        val options = startOptions()
        val leaveAt = options.findViewById<TextView>(R.id.leaveAtStatus)!!
        assertEquals(options.getString(R.string.no_preference), leaveAt.text.toString())

        val (intent, screen) = open(options, R.id.prefLeaveAtLayout)
        val places = screen.findViewById<ListView>(R.id.prefLeaveAtOptions)!!
        until { places.adapter != null }
        val offered = (0 until places.adapter.count).map { (places.adapter.getItem(it) as MCECodeDescription).description }
        assertEquals(listOf("Front Door", "Back Door", "Garage", "Building Reception", "Leasing Office"), offered)
        shadowOf(places).performItemClick(offered.indexOf("Building Reception"))
        shadowOf(screen).clickMenuItem(R.id.save_item)
        until { screen.isFinishing }

        assertEquals("04", alicesMembership().path("leaveAt").asText())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        shadowOf(options).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        settle()
        assertEquals("Building Reception", leaveAt.text.toString())
    }

    @Test
    fun autoRenewalTurnedOffFromTheMembershipIsSaved() {
        val screen = startOptions("MY_CHOICE_MEMBERSHIP_AUTO_RENEW")
        val renew = screen.findViewById<CompoundButton>(R.id.renewAutoCheckBox)!!
        assertTrue(renew.isChecked)
        renew.isChecked = false
        shadowOf(screen).clickMenuItem(R.id.save_item)
        until { screen.isFinishing }

        assertFalse(alicesMembership().path("autoRenewal").asBoolean(true))
        assertEquals(screen.getString(R.string.autoRenewalSuccessful), toast())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun thePackageUpgradeSetToAutomaticIsChargedToASavedCardAndSaved() {
        val screen = startOptions("SUREPOST_PREFERENCE")
        // The page shows once her saved payment methods and her profile are read.
        StartProgram.waitUntil(30) { (screen.findViewById<View>(R.id.automaticallyUpgradeLayout)?.parent?.parent as? ViewFlipper)?.displayedChild == 1 }
        screen.findViewById<View>(R.id.automaticallyUpgradeLayout)!!.performClick()

        // Without a card the choice is not sent.
        val calls = Backend.calls.size
        shadowOf(screen).clickMenuItem(R.id.save_alert)
        settle()
        assertEquals(screen.getString(R.string.select_payment_card), toast())
        assertEquals(calls, Backend.calls.size)

        // Her saved cards are offered; the Visa is chosen.
        screen.findViewById<View>(R.id.selectCreditCardList)!!.performClick()
        settle()
        val cards = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.paymentList)!!
        assertEquals(2, cards.adapter.count)
        shadowOf(cards).performItemClick(0)
        shadowOf(screen).clickMenuItem(R.id.save_alert)
        until { screen.isFinishing }

        val setting = alicesMembership().path("surePostOrBasicPackageSetting")
        assertEquals(listOf("true", "02", "061111"), listOf("autoUpgrade", "paymentMethod", "payBy").map { setting.path(it).asText() })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The enrollment the service answered, which the screen now holds, reports the upgrade.
        assertEquals(screen.getString(R.string.surepostPanelAutoUpgrade),
            MyChoiceUtils.getSurePostText(screen, screen.enrollmentResponse.enrollmentInfo.surePostOrBasicPackageSetting))
    }

    @Test
    fun aHouseholdMemberAddedToTheMembershipIsSavedAndListed() {
        val screen = startOptions("HouseHoldRequest")
        // No member yet: the form to add one opens, offering the service's suffixes.
        until { screen.findViewById<Spinner>(R.id.suffixSpinner)!!.adapter != null }
        screen.findViewById<ClearableEditText>(R.id.hhContactFirstName)!!.setText("Sam")
        val last = screen.findViewById<ClearableEditText>(R.id.hhContactLastName)!!
        last.setText("")

        // Without a last name nothing is sent and the field is marked.
        val calls = Backend.calls.size
        shadowOf(screen).clickMenuItem(R.id.save_member)
        settle()
        assertEquals(screen.getString(R.string.reviewInputs), toast())
        assertTrue(last.hasError())
        assertEquals(calls, Backend.calls.size)

        last.setText("Walker")
        shadowOf(screen).clickMenuItem(R.id.save_member)
        until { toast() == screen.getString(R.string.householdMemberSuccessful) }
        assertEquals(listOf("Sam Walker"), alicesMembership().path("householdMembers").map { it.path("firstName").asText() + " " + it.path("lastName").asText() })
        // The membership the screen now holds lists the member.
        assertEquals(listOf("Sam"), screen.enrollmentResponse.enrollmentInfo.houseHoldMembers.map { it.firstName })
    }

    /** The membership information started as the preferences start it, its address panel tapped open for editing. */
    private fun editMembership(): PreferencesActionActivity {
        // The address form's spinners report their selection once laid out, as the platform's do (Robolectric's
        // own spinner reports it at once, before the selected view the listeners read is there).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val screen = startOptions("MY_CHOICE_MEMBERSHIP_INFORMATION")
        val calls = Backend.calls.size
        screen.findViewById<View>(R.id.showPrefAddressPanel)!!.performClick()
        settle(calls + 1) // the name suffixes the form asks for
        until { screen.findViewById<Spinner>(R.id.editPrefNameSuffixSpinner)!!.adapter != null }
        return screen
    }

    @Test
    fun aMembershipsNameAndAddressEditedFromItsInformationAreSaved() {
        val screen = editMembership()
        screen.findViewById<ClearableEditText>(R.id.editPrefNameFirst)!!.setText("Alice")
        screen.findViewById<ClearableEditText>(R.id.editPrefNameLast)!!.setText("Brown")
        // The suffixes the service offers, after the list's blank and default entries.
        val suffixes = screen.findViewById<Spinner>(R.id.editPrefNameSuffixSpinner)!!
        val offered = (0 until suffixes.adapter.count).map { suffixes.adapter.getItem(it).toString() }
        assertEquals(listOf("Jr", "Sr", "II", "III"), offered.drop(2))
        suffixes.setSelection(offered.indexOf("Sr"))
        settle()
        assertEquals("Home", screen.findViewById<ClearableEditText>(R.id.editPrefDescription)!!.text.toString())
        screen.findViewById<ClearableEditText>(R.id.addressLine1)!!.setText("1 Peachtree Ctr")
        screen.findViewById<View>(R.id.savePrefAddressButton)!!.performClick()
        until { screen.isFinishing }

        val member = alicesMembership()
        assertEquals(listOf("Brown", "Sr"), listOf("lastName", "suffix").map { member.path("primaryName").path(it).asText() })
        assertEquals("1 Peachtree Ctr", member.path("deliveryAddress").path("addressLine1").asText())
        assertEquals(listOf("GA", "30328"), listOf("state", "postalCode").map { member.path("deliveryAddress").path(it).asText() })
        // The membership's information goes on with the saved enrollment.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val saved = shadowOf(screen).resultIntent.getSerializableExtra("EnrollmentData") as MCEnrollmentResponse
        assertEquals("Brown", saved.enrollmentInfo.primaryContactInfo.lastName)
    }

    @Test
    fun anAddressWhosePostalCodeIsNotOfItsCityOffersTheKnownOnesAndIsSavedAsEnteredWhenKept() {
        val screen = editMembership()
        screen.findViewById<ClearableEditText>(R.id.editPrefNameFirst)!!.setText("Alice")
        screen.findViewById<ClearableEditText>(R.id.editPrefNameLast)!!.setText("Walker")
        screen.findViewById<ClearableEditText>(R.id.addressPostal)!!.setText("31401")
        screen.findViewById<View>(R.id.savePrefAddressButton)!!.performClick()
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { shadowOf(it).title.isNotEmpty() } == true }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.address_suggestions_title), shadowOf(dialog).title.toString())
        val offered = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        // After the address as entered, the places known at its postal code or in its city.
        assertEquals(listOf("Atlanta, GA 30328", "Savannah, GA 31401"), offered.drop(1))
        assertEquals("30328", alicesMembership().path("deliveryAddress").path("postalCode").asText())
        shadowOf(dialog).clickOnItem(0)
        until { screen.isFinishing }

        assertEquals(listOf("Atlanta", "31401"), listOf("city", "postalCode").map { alicesMembership().path("deliveryAddress").path(it).asText() })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aRenamedMembershipIsSavedAndTheMembershipListRefreshed() {
        val screen = editMembership()
        screen.findViewById<ClearableEditText>(R.id.editPrefNameFirst)!!.setText("Alice")
        screen.findViewById<ClearableEditText>(R.id.editPrefNameLast)!!.setText("Walker")
        screen.findViewById<ClearableEditText>(R.id.editPrefDescription)!!.setText("Office")
        screen.findViewById<View>(R.id.savePrefAddressButton)!!.performClick()
        until { screen.isFinishing }

        assertEquals("Office", alicesMembership().path("enrollmentDescription").asText())
        assertEquals(listOf("MC40455501" to "Office"), AppValues.enrollmentList.map { it.enrollmentNumber to it.enrollmentDescription })
        assertEquals(screen.getString(R.string.addressUpdateSuccessful), toast())
    }

    @Test
    fun aMembershipWithoutItsLastNameIsNotSentAndTheFieldIsMarked() {
        val screen = editMembership()
        screen.findViewById<ClearableEditText>(R.id.editPrefNameFirst)!!.setText("Alice")
        val calls = Backend.calls.size
        screen.findViewById<View>(R.id.savePrefAddressButton)!!.performClick()
        settle()

        assertEquals(screen.getString(R.string.reviewInputs), toast())
        assertTrue(screen.findViewById<ClearableEditText>(R.id.editPrefNameLast)!!.hasError())
        assertFalse(screen.findViewById<ClearableEditText>(R.id.editPrefNameFirst)!!.hasError())
        assertEquals(calls, Backend.calls.size)
        assertFalse(screen.isFinishing)
    }
}
