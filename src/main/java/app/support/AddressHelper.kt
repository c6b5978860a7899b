/*
 * Turns an address held in any of several model types into display text laid out by country, and
 * formats an activity's location as one line. formatAddress copies the model into a LocationInfo.
 * buildAddressLines picks a country code, loads that country's template from a JSON asset and
 * splits it into line templates, and appendTemplateField fills each template from the info.
 * formatAddress then puts the uppercased shipper and company names on top and joins the lines with
 * newlines. No state is kept between calls, and the asset is read again on every build.
 */
package app.support

import android.content.Context
import android.location.Address
import android.text.TextUtils
import app.json.AddressSerializer
import app.nav.Logger2
import app.util.hasValue
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.signup.addressformat.model.CountryFormat
import com.galberio.mobile.android.signup.addressformat.model.Item
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.StoreAddressResponse
import com.galberio.mobile.android.tracking.trackingdetails.model.Activity
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDetails
import delivery.change.WelviNixRequestData
import java.util.Locale
import app.support.getTruncatedClassName as logTag
import support.LocaleHelper

class AddressHelper {

    /**
     * The functions sit on a companion object named formatter, so callers reach them through the
     * class name without an instance.
     */
    companion object formatter {
        /**
         * @param dataList - a copy of the collected lines; the trimmed line is appended to it
         * @param info - contains all the address data
         * @param item - single line from assets that we are parsing
         * @return - string representing a single line from assets file, built using given info
         */
        internal fun appendTemplateField(dataList: ArrayList<String>, info: LocationInfo, item: String, showZipCode: Boolean): String {
            // Each template letter adds one field: r country code (only when getShowCountryCode is
            // true), s state, p postal code (only when showZipCode), c city, and 1 to 3 the
            // address lines; any other character adds nothing. With city "Austin", state "TX" and
            // postal code "78701", the line "c,|s|p" builds "Austin, TX 78701"; with no city it
            // builds "TX 78701", because the comma and the space need text before them.
            val stringBuilder = StringBuilder()

            //parse the line item chars
            for (tag in item.toCharArray()) {
                //fill the parsed chars in string builder (append on content)
                when (tag) {
                    'r' -> {
                        //country code
                        if (!info.getCountryCode().isNullOrEmpty() && info.getShowCountryCode()) stringBuilder.append(info.getCountryCode())
                    }
                    's' -> {
                        //state
                        if (!info.getStateOrProvince().isNullOrEmpty()) stringBuilder.append(info.getStateOrProvince())
                    }
                    'p' -> {
                        //postal code
                        if (!info.getPostalCode().isNullOrEmpty() && showZipCode) stringBuilder.append(info.getPostalCode())
                    }
                    'c' -> {
                        //city
                        if (!info.getCity().isNullOrEmpty()) stringBuilder.append(info.getCity())
                    }
                    '1' -> {
                        //line 1
                        if (!info.getAddressLine1().isNullOrEmpty()) stringBuilder.append(info.getAddressLine1())
                    }
                    '2' -> {
                        //line2
                        if (!info.getAddressLine2().isNullOrEmpty()) stringBuilder.append(info.getAddressLine2())
                    }
                    '3' -> {
                        //line3
                        if (!info.getAddressLine3().isNullOrEmpty()) stringBuilder.append(info.getAddressLine3())
                    }
                    ',' -> {
                        // Each of ',', '-' and '/' is added only after some text, so a line whose
                        // first fields are empty never starts with punctuation.
                        if (stringBuilder.isNotEmpty()) stringBuilder.append(',')
                    }
                    '-' -> {
                        if (stringBuilder.isNotEmpty()) stringBuilder.append('-')
                    }
                    '/' -> {
                        if (stringBuilder.isNotEmpty()) stringBuilder.append('/')
                    }
                    '|' -> {
                        // A '|' becomes one space only after text that does not already end in a
                        // space, so "c||s" still gives "Austin TX".
                        if (stringBuilder.isNotEmpty() && stringBuilder[stringBuilder.length - 1] != ' ') stringBuilder.append(
                            ' '
                        )
                    }
                }//end of when
            }//end of for loop

            // Only the list entry is trimmed and stripped of trailing commas; the string returned
            // below keeps them, e.g. "Austin, TX " when the postal code is hidden.
            if (stringBuilder.isNotEmpty()) {
                val stringLine = stringBuilder.toString()
                dataList.add(stringLine.trim().trimEnd(','))
            }

            // An empty result means the template line produced nothing; buildAddressLines drops
            // such lines.
            return stringBuilder.toString()
        }

        /**
         * Formats the supplied address model into a newline separated string
         */
        fun formatAddress(
            location: Any,
            isShipFrom: Boolean,
            mergeAddressLines: Boolean,
            context: Context
        ): String {
            val info = when (location) {
                is DeliveryAddress -> LocationInfo(
                    location.city,
                    location.state,
                    location.country,
                    location.postalCode,
                    "",
                    "",
                    location.addressLine1,
                    location.addressLine2,
                    location.addressLine3,
                    ""
                )
                is ShipmentDetails -> if (isShipFrom) LocationInfo(
                    location.shipFromAddress.city,
                    location.shipFromAddress.state,
                    location.shipFromAddress.countryCode,
                    location.shipFromAddress.postalCode,
                    location.shipperName,
                    location.shipFromAddress.attentionName,
                    location.shipFromAddress.addressLine1,
                    location.shipFromAddress.addressLine2,
                    location.shipFromAddress.addressLine3,
                    "",
                ) else LocationInfo(
                    location.shipToAddress.city,
                    location.shipToAddress.state,
                    location.shipToAddress.countryCode,
                    location.shipToAddress.postalCode,
                    shipperName = null,
                    location.shipToAddress.attentionName,
                    location.shipToAddress.addressLine1,
                    location.shipToAddress.addressLine2,
                    location.shipToAddress.addressLine3,
                    location.shipToAddress.companyName
                )
                is com.galberio.mobile.android.startup.datamodel.DeliveryAddress -> LocationInfo(
                    location.city,
                    location.state,
                    location.country,
                    location.postalCode,
                    "",
                    "",
                    location.addressLine1,
                    location.addressLine2,
                    location.addressLine3,
                    ""
                )
                is SelriRelAddress -> {
                    // The city and the address lines are title-cased, while state, country and
                    // postal code are kept as given.
                    val addressLine1 = location.addressLine1.toTitleCase()
                    val addressLine2 = location.addressLine2.toTitleCase()
                    val addressLine3 = location.addressLine3.toTitleCase()
                    LocationInfo(
                        location.city.toTitleCase(),
                        location.state,
                        location.country,
                        location.postalCode,
                        null,
                        null,
                        addressLine1,
                        addressLine2,
                        addressLine3,
                        null
                    )
                }
                is WelviNixRequestData -> {
                    // The redirect fields are used, but the country comes from the requester;
                    // state and country are uppercased with Locale.ROOT, so the result does not
                    // change with the device language.
                    val addressLine1 = location.redirectAddressLine1.toTitleCase()
                    val addressLine2 = location.redirectAddressLine2.toTitleCase()
                    val addressLine3 = location.redirectAddressLine3.toTitleCase()
                    LocationInfo(
                        location.redirectCity.toTitleCase(),
                        location.redirectState.uppercase(Locale.ROOT),
                        location.requesterCountryCode.uppercase(Locale.ROOT),
                        location.redirectPostalCode,
                        null,
                        null,
                        addressLine1,
                        addressLine2,
                        addressLine3,
                        null
                    )
                }
                is Address -> LocationInfo(
                    location.locality,
                    location.adminArea,
                    location.countryCode,
                    location.postalCode,
                    null,
                    null,
                    location.subThoroughfare + " " + location.thoroughfare,
                    null, null, null
                )
                is LocationModel -> LocationInfo(
                    location.city,
                    location.state,
                    location.countryCode,
                    location.zip,
                    null,
                    null,
                    location.address1,
                    location.address2,
                    location.address3,
                    null
                )
                is AddressDetails -> LocationInfo(
                    location.city,
                    location.state,
                    location.country,
                    location.zipCode,
                    null,
                    null,
                    location.streetAddress1,
                    location.streetAddress2,
                    location.streetAddress3,
                    null
                )
                is StoreAddressResponse -> LocationInfo(
                    location.city,
                    location.state,
                    location.countryCode,
                    location.postalCode,
                    null,
                    null,
                    location.addressLine1,
                    location.addressLine2,
                    location.addressLine3,
                    null,
                )
                else -> LocationInfo()
            }

            // The postal code is shown when merging lines or when the info asks for it; in effect,
            // showZipCode is mergeAddressLines || getShowPostalCode().
            val addressLines = when {
                mergeAddressLines -> {
                    buildAddressLines(info, mergeAddressLines, context)
                }
                else -> {
                    if (!info.getShowPostalCode()) {
                        buildAddressLines(info, false, context)
                    }else {
                        buildAddressLines(info, true, context)
                    }
                }
            }

            // The shipper name and the company name are each uppercased and followed by a newline,
            // so they sit above the address; a null or empty name adds nothing.
            val boldUpperCase: String = when {
                //Shipper Name (or recipient's name in our case) at line 1
                !info.getShipperName().isNullOrEmpty() -> info.getShipperName()!!.uppercase(Locale.ROOT) + "\n"
                else -> ""
            } + when {
                !info.getCompanyName().isNullOrEmpty() -> info.getCompanyName()!!.uppercase(Locale.ROOT) + "\n"
                else -> ""
            }


            // With no address lines only the name prefix is returned, which may be empty.
            // Otherwise each line after the prefix gets "\n" unless its text equals the last
            // line's, so ["1 Main St", "Austin, TX 78701"] gives "1 Main St\nAustin, TX 78701".
            return if (addressLines.isNullOrEmpty()) boldUpperCase else {
                addressLines.fold(boldUpperCase) { acc, nextLine ->
                    acc + when (nextLine == addressLines.last()) {
                        true -> nextLine
                        false -> nextLine + "\n"
                    }
                }
            }
        }

        /**
         * This method formats the "Activity" based on what fields are provided in the object
         */
        fun formatActivityLocation(activityLocation: Activity): String {
            // Each non-empty part is appended: "Austin", "TX", "US" gives "Austin, TX, US"; with
            // no country the text ends in ", ", and with all three empty the result is "".
            var finalLocationString = ""

            //City
            if (!TextUtils.isEmpty(activityLocation.city)) {
                finalLocationString = activityLocation.city + ", "
            }
            //State
            if (!TextUtils.isEmpty(activityLocation.stateProvinceCode)) {
                finalLocationString += "${activityLocation.stateProvinceCode}, "
            }
            //Country
            if (!TextUtils.isEmpty(activityLocation.countryCode)) {
                finalLocationString += activityLocation.countryCode
            }
            return finalLocationString
        }

        /**
         * Loads the address format for the given country code from the assets
         */
        private fun loadAddressFormat(context: Context, countryCode: String): String {

            // The asset is opened and parsed on every call; use closes the reader, and with it the
            // stream, once the text is read.
            val `is` = context.assets.open("country_address_format.json")
            val bytes = `is`.bufferedReader().use { it.readText() }
            val countryFormat = AddressSerializer().parse(CountryFormat::class.java, bytes)

            //get the country item from format
            var item = Item()
            // The loop does not stop at a match, so when several items share a code the last wins;
            // with no match the result is a new Item()'s AddressFormat.
            for (countryItem in countryFormat.CountryFormatData.item) {
                if (countryItem.Code == countryCode) item = countryItem
            }

            return item.AddressFormat
        }

        /**
         * Constructs the address lines based on the format in country_address_format.json
         * and the data provided in the given info.
         *
         * @param info the LocationInfo object containing all the address data fields
         */
        private fun buildAddressLines(info: LocationInfo, showZipCode: Boolean, context: Context): ArrayList<String> {
            val dataList = ArrayList<String>()
            //build the string using format and data available
            try {
                // The code falls back from the info's country, to the country of the app locale
                // read through AppConfig.appContext rather than context, to "US"; each step is
                // kept only when hasValue() holds.
                val countryCode = info.getCountryCode().takeIf { it.hasValue() }
                    ?: LocaleHelper.getLocale(AppConfig.appContext).country.takeIf { it.hasValue() }
                    ?: "US"
                val addressFormat = loadAddressFormat(context, countryCode)

                val lines = addressFormat.split('~')

                lines.forEach { line ->
                    val parsedLine = appendTemplateField(ArrayList(dataList), info, line, showZipCode)
                    // Template lines that produced no text are skipped, so missing fields leave no
                    // blank lines.
                    if (parsedLine.isNotEmpty()) dataList.add(parsedLine)
                }
            } catch (e: Exception) {
                // Any exception, such as a missing asset or a parse failure, is logged, and the
                // lines collected so far are returned, possibly none, in which case formatAddress
                // returns only the names.
                Logger2.d(this.logTag(), e)
            }
            return dataList
        }
    }
}
