/*
 * Describes the five editable address fields, each tying an AddressType to a label string, a
 * validation pattern, an error string and a required flag. Each field also carries Compose state
 * for focus and error display. `all` gives callers one fixed order to iterate.
 */
package app.address.model

import addressfields.AddressFieldType as AddressType
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.R

/**
 * Each pattern admits from zero characters up to its stated count, so an empty value fits even
 * where isRequired is true.
 */
sealed class AddressField(
    val type: AddressType,
    val labelResId: Int,
    val pattern: Regex,
    val errorResId: Int,
    @Suppress("unused") val isRequired: Boolean = true,
) {
    data object StreetNumber : AddressField(
        AddressType.STREET_NUMBER,
        R.string.com_galberio_street_number_required,
        Regex("[\\w\\s./#,-]{0,8}"),
        R.string.invalid_address_match_filter_street_number,
    )

    data object StreetName : AddressField(
        AddressType.STREET_NAME,
        R.string.com_galberio_street_name_required,
        Regex("[\\w\\s./,-]{0,50}"),
        R.string.invalid_address_match_filter_street_name,
    )

    data object AptSuiteUnit : AddressField(
        AddressType.APT_SUITE_UNIT,
        R.string.com_galberio_floor,
        Regex("[\\w\\s./#,-]{0,35}"),
        R.string.invalid_address_match_filter_apt_suite_unit,
        isRequired = false,
    )

    data object City : AddressField(
        AddressType.CITY,
        R.string.com_galberio_city,
        Regex("[\\w\\s-]{0,30}"),
        R.string.invalid_address_match_filter_city,
    )

    data object ZIPCode : AddressField(
        AddressType.ZIP_CODE,
        R.string.com_galberio_zip_code,
        Regex("[\\w\\s./,-]{0,10}"),
        R.string.invalid_address_match_filter_zip_code,
    )

    /**
     * Each subclass is a singleton object, so this state is shared for the whole process by every
     * screen that uses the field.
     */
    val focused = mutableStateOf(false)

    val hasError = mutableStateOf(false)

    companion object {
        /**
         * Order here is street number, street name, apartment, city, ZIP.
         */
        val all: List<AddressField> =
            listOf(
                StreetNumber,
                StreetName,
                AptSuiteUnit,
                City,
                ZIPCode,
            )
    }
}
