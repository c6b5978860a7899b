package com.galberio.mobile.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import app.login.session.SessionManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import com.galberio.mobile.android.core.datastore.DataStoreManager
import createclaim.ui.AddressPickerResultHandlerTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The address book's jobs from MainActivity: the signed-in user opens her address book from her account hub, adds an
 * address and sees it listed, edits one and sees the change, deletes one and no longer sees it,
 * and fills the form from a contact picked from the device's contacts; an address without a postal
 * code is refused with the form's message before it is sent.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Alice, signed in, opens her address book from her account hub's "Address book" row. */
    private fun openBookSignedIn(): Activity {
        val activity = SignedInHub.open()
        StartProgram.runSteps(activity, "scroll:${context.getString(R.string.address_book)};click:${context.getString(R.string.address_book)};wait")
        // The default address's card shows first, the book's list with its edit and delete actions after it.
        waitFor(activity) { context.getString(R.string.delete) in it }
        return activity
    }

    /**
     * The replacement answers on its own threads: idles until [shown] holds for the screen's texts, or a few seconds
     * pass.
     */
    private fun waitFor(activity: Activity, shown: (List<String>) -> Boolean) {
        repeat(30) {
            if (!shown(StartProgram.texts(activity.window.decorView))) {
                StartProgram.waitIdle()
                Thread.sleep(50)
            }
        }
    }

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    @Test
    fun anAddedAddressIsListed() {
        val activity = openBookSignedIn()
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), "Bob Walker" in StartProgram.texts(activity.window.decorView))

        StartProgram.runSteps(activity, "click:${context.getString(R.string.manageaddress_addaddress)};wait;" +
            "type:Name=Carol Reed;type:Address line 1=55 Elm St;type:City=Denver;type:State=CO;type:Postal code=80202;" +
            "click:Save address;wait")
        // The book lists the new address after the old one, below the fold: the search finds it.
        StartProgram.runSteps(activity, "type:${context.getString(R.string.manageaddress_searchplaceholder)}=Carol;wait")
        waitFor(activity) { "Carol Reed" in it }

        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), "Carol Reed" in texts)
        val saved = Backend.data.path("addressBook").filter { it.path("userId").asText() == "alice" }
        assertEquals(2, saved.size)
        assertEquals("80202", saved.first { it.path("Name").asText() == "Carol Reed" }.path("PhysicalAddress").path("PostalCode").asText())
    }

    @Test
    fun anEditedAddressShowsItsChange() {
        val activity = openBookSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.manageaddress_edit)};wait;" +
            "type:City=Savannah;type:Postal code=31401;click:Save address;wait")
        waitFor(activity) { "12 Peachtree St NE, Savannah, GA, 31401, US" in it }

        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), "12 Peachtree St NE, Savannah, GA, 31401, US" in texts)
        val saved = Backend.data.path("addressBook").filter { it.path("userId").asText() == "alice" }
        assertEquals(listOf("ab-1"), saved.map { it.path("AddressID").asText() })
        assertEquals("Savannah", saved.single().path("PhysicalAddress").path("City").asText())
    }

    @Test
    fun aDeletedAddressIsGoneFromTheList() {
        val activity = openBookSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.delete)};wait")
        // The removal is confirmed in a dialog, which has a window of its own.
        val dialog = StartProgram.composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!
        fun shows(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == context.getString(R.string.delete) } == true
        // Its title and its confirming button both read "Delete": the button is the clickable one.
        val confirm = all(dialog).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { shows(it) } }
        confirm.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
        waitFor(activity) { "Bob Walker" !in it }

        val texts = StartProgram.texts(activity.window.decorView)
        assertFalse(texts.toString(), "Bob Walker" in texts)
        assertEquals(0, Backend.data.path("addressBook").count { it.path("userId").asText() == "alice" })
    }

    @Test
    fun aPickedContactFillsTheForm() {
        // The device's contacts: Ann Lee, with her phone, e-mail and postal address.
        Robolectric.setupContentProvider(AddressPickerResultHandlerTest.Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        val activity = openBookSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.manageaddress_importfromphone)};wait")
        // The contact picker answers with the picked contact's phone row.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "7")))
        StartProgram.waitIdle()

        val fields = fieldValues(activity)
        assertTrue(fields.toString(), listOf("Ann Lee", "12 Main St", "Suite 4", "Atlanta", "GA", "30301", "US").all { it in fields })
        StartProgram.runSteps(activity, "click:Save address;wait")
        val saved = Backend.data.path("addressBook").first { it.path("Name").asText() == "Ann Lee" }
        assertEquals("30301", saved.path("PhysicalAddress").path("PostalCode").asText())
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun fieldValues(activity: Activity): List<String> =
        all(StartProgram.composeRoot(activity.window.decorView)!!).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    @Test
    fun anAddressWithoutPostalCodeIsRefused() {
        val activity = openBookSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.manageaddress_addaddress)};wait;" +
            "type:Name=Carol Reed;type:Address line 1=55 Elm St;type:City=Denver;click:Save address;wait")

        val texts = StartProgram.texts(activity.window.decorView)
        // The form's message for a missing postal code (AddressLabelResources), and the book unchanged.
        assertTrue(texts.toString(), context.getString(POSTAL_CODE_MISSING) in texts)
        assertEquals(1, Backend.data.path("addressBook").count { it.path("userId").asText() == "alice" })
    }

    private companion object {
        const val POSTAL_CODE_MISSING = 2131827086
    }
}
