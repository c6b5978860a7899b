package createclaim.ui

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import androidx.activity.result.ActivityResult
import androidx.test.core.app.ApplicationProvider
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressPickerResultHandlerTest {

    /** The device's contacts: one contact, 7, with a phone row, an e-mail and a postal address. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            val path = uri.toString()
            return when {
                path.startsWith(Email.CONTENT_URI.toString()) -> row(arrayOf(Email.ADDRESS), "ann@example.com")
                path.startsWith(StructuredPostal.CONTENT_URI.toString()) -> row(
                    arrayOf(StructuredPostal.STREET, StructuredPostal.CITY, StructuredPostal.REGION, StructuredPostal.POSTCODE, StructuredPostal.COUNTRY, StructuredPostal.FORMATTED_ADDRESS),
                    "12 Main St\nSuite 4", "Atlanta", "GA", "30301", "United States", "12 Main St"
                )
                else -> row(arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER), "7", "Ann Lee", "555-0100")
            }
        }

        private fun row(columns: Array<String>, vararg values: String) = MatrixCursor(columns).apply { addRow(values) }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aPickedContactFillsTheClaimAddressWithItsStreetLinesAndCountryCode() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val events = mutableListOf<CreateClaimEvent>()
        val picked = Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "3"))

        AddressPickerResultHandler(ApplicationProvider.getApplicationContext(), { events.add(it) })
            .invoke(ActivityResult(Activity.RESULT_OK, picked))

        assertEquals(
            listOf(
                CreateClaimEvent.AddressContactNameChanged("Ann Lee"),
                CreateClaimEvent.AddressLine1Changed("12 Main St"),
                CreateClaimEvent.AddressLine2Changed("Suite 4"),
                CreateClaimEvent.AddressLine3Changed(""),
                CreateClaimEvent.AddressCityChanged("Atlanta"),
                CreateClaimEvent.AddressStateChanged("GA"),
                CreateClaimEvent.AddressPostalCodeChanged("30301"),
                CreateClaimEvent.AddressCountryChanged("US"),
            ),
            events
        )
    }
}
