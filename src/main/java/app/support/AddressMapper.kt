package app.support

import addressdata.PostalAddressData
import android.content.Context
import android.location.Address
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult
import com.galberio.mobile.android.core.model.AddressDetails
import java.util.Locale

/**
 * Turns the contact picked from the device's contacts into the app's address.
 */
object AddressMapper {

    /**
     * The picker returns a phone row of the contact. Its name and number, the contact's first
     * postal address (street lines split on line breaks, the country as its code) and first e-mail
     * make the address; a contact without a postal address gives only the name, phone and e-mail.
     */
    fun resolveContactAddress(result: ActivityResult, context: Context, addressType: AddressType2): AddressDetails {
        val uri = result.data?.data ?: return AddressDetails(addressType = addressType)
        val resolver = context.contentResolver
        var contactId: String? = null
        var name = ""
        var phone = ""
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)).orEmpty()
                phone = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)).orEmpty()
            }
        }
        val id = contactId ?: return AddressDetails(addressType = addressType)
        var email = ""
        resolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", arrayOf(id), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                email = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS)).orEmpty()
            }
        }
        resolver.query(
            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, null,
            ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ?", arrayOf(id), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                fun column(name: String) = cursor.getString(cursor.getColumnIndexOrThrow(name)).orEmpty().trim()
                val street = column(ContactsContract.CommonDataKinds.StructuredPostal.STREET)
                    .split('\n').map { it.trim() }.filter { it.isNotEmpty() }
                val country = column(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY)
                return AddressDetails(
                    name = name,
                    contactName = name,
                    fullAddress = column(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS),
                    streetAddress1 = street.getOrElse(0) { "" },
                    streetAddress2 = street.getOrElse(1) { "" },
                    streetAddress3 = street.drop(2).joinToString(" "),
                    city = column(ContactsContract.CommonDataKinds.StructuredPostal.CITY),
                    state = column(ContactsContract.CommonDataKinds.StructuredPostal.REGION),
                    zipCode = column(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE),
                    country = countryCodeOf(country),
                    phone = phone,
                    email = email,
                    addressType = addressType,
                )
            }
        }
        return AddressDetails(name = name, contactName = name, phone = phone, email = email, addressType = addressType)
    }

    /** A two-letter code as it is, or the code of an English country name; else the text as given. */
    private fun countryCodeOf(country: String): String =
        if (country.length == 2) {
            country.uppercase()
        } else {
            Locale.getISOCountries().firstOrNull {
                Locale("", it).getDisplayCountry(Locale.ENGLISH).equals(country, ignoreCase = true)
            } ?: country
        }

    /**
     * The postal parts of a geocoded place. The street comes from the place's house number and
     * street; a place without them keeps the first part of [addressLine], the geocoder's first
     * address line, up to its first comma.
     */
    @JvmStatic
    fun buildAddress(address: Address, addressLine: String): PostalAddressData {
        val street = listOfNotNull(address.subThoroughfare, address.thoroughfare).joinToString(" ")
        return PostalAddressData(
            addressLine1 = street.ifEmpty { addressLine.substringBefore(",").trim() },
            city = address.locality ?: address.subAdminArea ?: "",
            state = address.adminArea ?: "",
            zipCode = address.postalCode ?: "",
            country = address.countryCode ?: "",
        )
    }
}
