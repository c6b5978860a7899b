/*
 * Picks an Int for an address form field from its current input, or null when none applies. Most
 * functions answer only for blank input, and some also need their show flag to be true.
 */
package app.support

import app.talvetra.isAllDigits

object AddressLabelResources {

    /**
     * For blank input the value depends on cityLabel, matched case-sensitively; any other label,
     * including "City", gets the fallback.
     */
    fun cityLabelResource(input: String, cityLabel: String): Int? {
        return when {
            input.isBlank() -> {
                when (cityLabel) {
                    "District" -> 2131822528
                    "locality" -> 2131823741
                    "post_town" -> 2131824935
                    "villiage_town" -> 2131826969
                    "city_town_locality" -> 2131821480
                    else -> 2131821473
                }
            }
            // Non-blank input for which isAllDigits holds, with the label "City" or
            // "city_town_locality" in any case, gets its own value; any other input gives null.
            input.isAllDigits() && (cityLabel.equals("City", true) ||
                    cityLabel.equals("city_town_locality", true)) -> {
                2131821478
            }
            else -> {
                null
            }
        }
    }

    fun zipLabelResource(input: String, showZip: Boolean): Int? {
        return when {
            (input.isBlank() && showZip) -> {
                2131824932
            }
            else -> {
                null
            }
        }
    }

    fun stateLabelResource(input: String, stateLabel: String, showState: Boolean): Int? {
        return when {
            (input.isBlank() && showState) -> {
                when (stateLabel) {
                    "district" -> 2131822528
                    "province" -> 2131825083
                    "county" -> 2131822201
                    "locality" -> 2131823741
                    "state_territory" -> 2131826138
                    else -> 2131826132
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Unlike the others this takes no show flag: blank input and the exact, case-sensitive text
     * "1028A" each get their own value.
     */
    fun postalCodeLabelResource(input: String): Int? {
        return when {
            (input.isBlank()) -> {
                2131826209
            }
            (input == "1028A" ) -> {
                2131820927
            }
            else -> {
                null
            }
        }
    }

    fun provinceLabelResource(input: String, showProvince: Boolean): Int? {
        return when {
            (input.isBlank() && showProvince) -> {
                2131827086
            }
            else -> {
                null
            }
        }
    }

}
