/*
 * Turns error codes from backend services into user-facing text or into string resource ids. Three
 * fixed tables (shipment, pickup and account) map code strings to R.string ids and are built once,
 * when the object is first used. The lookup helpers over those tables return either -1 or a
 * server-error id for a missing code. The message methods instead build their own code-to-value
 * map on every call, turn a hit into text through the given Context, and fall back to a fixed
 * resource on a miss. No method keeps state between calls, so the calls can come in any order.
 */
package app.support

import android.content.Context
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.Errors
import appinfo.RuntimeInfo

/**
 * Singleton holder whose tables and helpers are all read-only, so any caller can share them. The
 * tables map a code string to an R.string id rather than to text, so they need no Context and the
 * caller resolves the id with getString. Codes are kept as strings because some carry letters or
 * dashes, such as "1341A" or "1000-47". Every lookup is an exact string match, so "039006" or "
 * 39006" would not hit the "39006" key.
 */
object ErrorMessageTables {
    /**
     * Resource ids for shipment-validation codes, read by findShipmentErrorResId. Five codes
     * (39006 to 39009 and 39023) share the generic invalid-parameter text, so editing that string
     * changes the message for all five at once. The map is read-only and is built once when the
     * object is first used, so supporting a new code means adding a pair here. A code absent from
     * every pair has no message: the lookup below gives -1 for it instead of any text.
     */
    val shipmentErrorResIds: Map<String, Int> = mapOf(
        "39006" to R.string.error_invalid_parameter_value_message,
        "39007" to R.string.error_invalid_parameter_value_message,
        "39008" to R.string.error_invalid_parameter_value_message,
        "39009" to R.string.error_invalid_parameter_value_message,
        "39023" to R.string.error_invalid_parameter_value_message,
        "39024" to R.string.error_max_packages,
        "39025" to R.string.generic_error_message,
        "39027" to R.string.error_invalid_special_product_type,
        "39028" to R.string.error_specified_lat_is_incorrect,
        "39029" to R.string.error_specified_longitude_is_incorrect,
        "39030" to R.string.error_specified_fuzzmate_level_is_incorrect,
        "39031" to R.string.error_specified_diversity_level_is_incorrect
    )

    /**
     * Resource ids for pickup codes, read by findPickupErrorResId. When mapOf gets the same key
     * twice, the later pair replaces the earlier one. So "10400" resolves to
     * Invalid_Address_Error_Message_Detail, and the Specific id paired with it one line earlier
     * never comes back from this map. Swapping those two lines changes which text a user sees.
     * "111549" and "10400" are also keys in getApiErrorMessage, where they are looked up on their
     * own and give Pickup_Address_Error_Message and the Specific address text.
     */
    val pickupErrorResIds: Map<String, Int> = mapOf(
        "39010" to R.string.Enter_Time_Error_Message,
        "39011" to R.string.Wrong_Pickup_Time_Month_Pickup_Error_Message,
        "39012" to R.string.error_invalid_parameter_value_message,
        "39013" to R.string.error_invalid_parameter_value_message,
        "39014" to R.string.error_invalid_parameter_value_message,
        "39015" to R.string.error_invalid_parameter_value_message,
        "39017" to R.string.error_invalid_parameter_value_message,
        "39018" to R.string.error_invalid_parameter_value_message,
        "39019" to R.string.error_invalid_parameter_value_message,
        "39020" to R.string.error_invalid_parameter_value_message,
        "39021" to R.string.error_invalid_parameter_value_message,
        "39022" to R.string.error_invalid_parameter_value_message,
        "39026" to R.string.error_missing_country_code,
        "39032" to R.string.error_weight_over_the_limit,
        "39033" to R.string.error_height_over_the_limit,
        "39034" to R.string.error_invalid_parameter_value_message,
        "39035" to R.string.error_serviceop_invalid_immediate_pickup,
        "39036" to R.string.error_serviceop_invalid_same_day_pickup,
        "39037" to R.string.error_serviceop_is_invalid_on_demand_pickup,
        "39038" to R.string.error_pickup_package_malformed_weight,
        "39039" to R.string.error_pickup_package_malformed_height,
        "39040" to R.string.error_pickup_package_malformed_width,
        "39041" to R.string.error_pickup_package_malformed_length,
        "39042" to R.string.error_pickup_invalid_dimension,
        "39043" to R.string.error_invalid_textual_address,
        "39050" to R.string.error_address_is_null,
        "39051" to R.string.error_address_address_line_is_missing,
        "39052" to R.string.error_address_city_is_missing,
        "39053" to R.string.error_address_state_is_missing,
        "39054" to R.string.error_address_postal_code_is_missing,
        "39055" to R.string.error_invalid_colubmble_marketable_max_packages,
        "39057" to R.string.error_malformed_business_hours,
        "39058" to R.string.error_invalid_drop_off_pickup,
        "39059" to R.string.error_number_of_days_numeric,
        "39100" to R.string.addon_error_text,
        "111549" to R.string.Pickup_Address_Error_Message,
        "10400" to R.string.Invalid_Address_Error_Message_Specific,
        "10400" to R.string.Invalid_Address_Error_Message_Detail
    )

    /**
     * Resource ids for account and product codes; in this code only findAccountErrorResId reads
     * them. Dozens of codes share the invalid_express_non_service_option text, and several keys
     * appear more than once. mapOf keeps the last pair for a key, so "121215" gives error_121215
     * and not the ship-to zip text listed earlier. Repeats such as "120562", "120601" and "120801"
     * to "120803" carry the same id each time and change nothing. An edit to a repeated key takes
     * effect only at that key's last occurrence.
     */
    val accountErrorResIds: Map<String, Int> = mapOf(
        "120062" to R.string.customer_role_error,
        "120100" to R.string.error_AccountbyProductErrorStackCode_incomplete_shipper_information,
        "120101" to R.string.error_AccountbyProductErrorStackCode_missing_bill_receiver_information,
        "120102" to R.string.error_AccountbyProductErrorStackCode_incorrect_bill_receiver_information,
        "120103" to R.string.error_AccountbyProductErrorStackCode_incorrect_bill_receiver_postal_code,
        "120104" to R.string.error_AccountbyProductErrorStackCode_missing_package_information,
        "120105" to R.string.error_AccountbyProductErrorStackCode_missing_packagewright,
        "120106" to R.string.error_AccountbyProductErrorStackCode_invalid_code,
        "120107" to R.string.error_AccountbyProductErrorStackCode_missing_currency_code,
        "120108" to R.string.error_AccountbyProductErrorStackCode_invalid_country_code,
        "120109" to R.string.error_AccountbyProductErrorStackCode_invalid_currency_code,
        "120110" to R.string.error_AccountbyProductErrorStackCode_unsupported_pieces,
        "120120" to R.string.error_AccountbyProductErrorStackCode_invalid_shipper_number,
        "120121" to R.string.error_AccountbyProductErrorStackCode_invalid_credit_card_information,
        "120122" to R.string.error_AccountbyProductErrorStackCode_invalid_credit_card_number,
        "120124" to R.string.error_AccountbyProductErrorStackCode_invalid_negitive_weight,
        "120200" to R.string.error_AccountbyProductErrorStackCode_shipment_type_invalid_service,
        "120201" to R.string.error_AccountbyProductErrorStackCode_shipment_type_invalid_service_package,
        "120202" to R.string.error_AccountbyProductErrorStackCode_shipment_type_unsupported_filter,
        "120203" to R.string.error_AccountbyProductErrorStackCode_shipment_type_unknown_filter,
        "120204" to R.string.error_AccountbyProductErrorStackCode_invalid_service,
        "120205" to R.string.error_AccountbyProductErrorStackCode_variable_length_required,
        "120206" to R.string.error_120206,
        "120207" to R.string.error_120207,
        "120208" to R.string.error_AccountbyProductErrorStackCode_error_invalid_currency,
        "120209" to R.string.error_120209,
        "120300" to R.string.error_AccountbyProductErrorStackCode_package_error_missing_packaging_type,
        "120301" to R.string.error_AccountbyProductErrorStackCode_package_error_extra_package_information,
        "120302" to R.string.error_AccountbyProductErrorStackCode_package_error_missing_declared_value_of_package,
        "120303" to R.string.error_AccountbyProductErrorStackCode_package_error_invalid_component_of_package,
        "120304" to R.string.error_AccountbyProductErrorStackCode_package_error_missing_length,
        "120305" to R.string.error_AccountbyProductErrorStackCode_package_error_package_row_error,
        "120306" to R.string.error_AccountbyProductErrorStackCode_package_error_maximum_only_one_package_included,
        "120307" to R.string.error_AccountbyProductErrorStackCode_package_error_invalid_length,
        "120308" to R.string.error_120308,
        "120309" to R.string.error_120309,
        "120350" to R.string.error_AccountbyProductErrorStackCode_too_many_recipients,
        "120351" to R.string.error_AccountbyProductErrorStackCode_recipient_address_empty,
        "120352" to R.string.error_AccountbyProductErrorStackCode_recipient_address_same_as_shipper,
        "120389" to R.string.error_AccountbyProductErrorStackCode_combination_of_service_option_and_ship_to_country,
        "120390" to R.string.error_AccountbyProductErrorStackCode_extra_address_found_by_geographical_search,
        "120391" to R.string.error_120391,
        "120400" to R.string.error_AccountbyProductErrorStackCode_package_extra_package_information,
        "120402" to R.string.error_AccountbyProductErrorStackCode_package_empty_weight_found,
        "120403" to R.string.error_AccountbyProductErrorStackCode_package_invalid_type_or_intraroleele,
        "120404" to R.string.error_AccountbyProductErrorStackCode_package_empty_package_quantity_for_no_dim_package_then,
        "120406" to R.string.error_AccountbyProductErrorStackCode_package_invalid_service,
        "120407" to R.string.error_AccountbyProductErrorStackCode_package_less_than_19kg,
        "120408" to R.string.error_AccountbyProductErrorStackCode_restricted_area_state_domestic,
        "120412" to R.string.error_AccountbyProductErrorStackCode_package_not_supported,
        "120414" to R.string.error_AccountbyProductErrorStackCode_invalid_package_dimensions,
        "120415" to R.string.error_AccountbyProductErrorStackCode_invalid_weight,
        "120562" to R.string.error_AccountbyProductErrorStackCode_variable_length_distance_metric_invalid_for_package_size,
        "120601" to R.string.error_AccountbyProductErrorStackCode_service_not_available_from_destination,
        "120801" to R.string.error_AccountbyProductErrorStackCode_nolongerCorrectusercode,
        "120802" to R.string.error_AccountbyProductErrorStackCode_no_password_entered_errormessage,
        "120803" to R.string.error_AccountbyProductErrorStackCode_no_username_entered_errormessage,
        "250022" to R.string.customer_value_missing,
        "250023" to R.string.error_250023,
        "250024" to R.string.error_250024,
        "250025" to R.string.error_250025,
        "250026" to R.string.error_250026,
        "250027" to R.string.error_250027,
        "250028" to R.string.error_250028,
        "250029" to R.string.error_250029,
        "111215" to R.string.shipper_zip_code_invalid_for_country,
        "121215" to R.string.ship_to_zip_invalid_for_country,
        "120405" to R.string.error_invalid_parameter_value_message,
        "120020" to R.string.error_AccountbyProductErrorStackCode_invalid_packaging_calculated_weight,
        "120021" to R.string.error_AccountbyProductErrorStackCode_invalid_packaging_code,
        "120111" to R.string.error_AccountbyProductErrorStackCode_missing_shipper_address,
        "120112" to R.string.error_AccountbyProductErrorStackCode_invalid_ship_to_address,
        "120113" to R.string.error_AccountbyProductErrorStackCode_missing_shipper_postal_code,
        "120114" to R.string.error_AccountbyProductErrorStackCode_missing_dimension,
        "120115" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120116" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120118" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120119" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120210" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120211" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120212" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120213" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120214" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120216" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120217" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120310" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120311" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120312" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120313" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120314" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120316" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120318" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120386" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120387" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120392" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120393" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120416" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120418" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120427" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120444" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120457" to R.string.first_class_mail_service_option_requires_flat_size_package,
        "120458" to R.string.first_class_mail_service_option_requires_package_within_weight_range,
        "126012" to R.string.error_AccountbyProductErrorStackCode_failed_to_create,
        "126013" to R.string.error_AccountbyProductErrorStackCode_null_response,
        "126014" to R.string.error_AccountbyProductErrorStackCode_service_unavailable,
        "126016" to R.string.error_AccountbyProductErrorStackCode_cross_location_not_allowed_for_address,
        "126017" to R.string.error_AccountbyProductErrorStackCode_no_cross_location_data_for_given_location,
        "126018" to R.string.error_AccountbyProductErrorStackCode_no_barcode_found,
        "126019" to R.string.error_AccountbyProductErrorStackCode_only_one_shipto_is_supported_for_this_service_option,
        "126020" to R.string.error_AccountbyProductErrorStackCode_ship_to_address_not_supported_for_this_service_option,
        "126021" to R.string.error_AccountbyProductErrorStackCode_ship_from_address_not_supported_for_this_service_option,
        "126022" to R.string.error_AccountbyProductErrorStackCode_carrier_not_supported_for_this_service_option,
        "126023" to R.string.error_AccountbyProductErrorStackCode_only_one_shipment_id_is_supported_for_this_service_option,
        "120462" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120464" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120500" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120501" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120503" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120505" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120512" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120515" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120517" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120518" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120519" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120522" to R.string.error_AccountbyProductErrorStackCode_self_service_labeling_can_only_print_one_page_of_shipment,
        "120523" to R.string.error_AccountbyProductErrorStackCode_self_service_labeling_does_not_support_alternate_print_paper_size,
        "120543" to R.string.error_AccountbyProductErrorStackCode_package_service_option_invalid_for_service,
        "120544" to R.string.error_AccountbyProductErrorStackCode_errorpackage_cannot_ship_tipper_weight,
        "120561" to R.string.error_AccountbyProductErrorStackCode_hazmat_a_weight_limit_exceeded_in_shipment,
        "120562" to R.string.error_AccountbyProductErrorStackCode_variable_length_distance_metric_invalid_for_package_size,
        "120567" to R.string.error_AccountbyProductErrorStackCode_ground_hazard_ground_hazard_manifest_record_maximum_one_per_shipment_error,
        "120570" to R.string.error_AccountbyProductErrorStackCode_package_group_field_required,
        "120572" to R.string.error_AccountbyProductErrorStackCode_missing_item_complnInformation,
        "120573" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120574" to R.string.intl_non_carrier_paperlink,
        "120575" to R.string.error_AccountbyProductErrorStackCode_f2c_not_allowed_for_letter,
        "120600" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120601" to R.string.error_AccountbyProductErrorStackCode_service_not_available_from_destination,
        "120602" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120603" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120604" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120605" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120606" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120607" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120608" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120609" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120610" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120616" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120620" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120621" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120622" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120623" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120624" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120661" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120662" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120663" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120664" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120665" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120666" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120684" to R.string.error_AccountbyProductErrorStackCode_invalid_express_non_service_option,
        "120801" to R.string.error_AccountbyProductErrorStackCode_nolongerCorrectusercode,
        "120802" to R.string.error_AccountbyProductErrorStackCode_no_password_entered_errormessage,
        "120803" to R.string.error_AccountbyProductErrorStackCode_no_username_entered_errormessage,
        "120973" to R.string.error_service_being_updated,
        "120974" to R.string.error_cplc_city_state_postal_maybe_incorrect,
        "120975" to R.string.error_AccountbyProductErrorStackCode_missing_shipper_postal_code,
        "120976" to R.string.error_AccountbyProductErrorStackCode_missing_shipper_postal_code,
        "121025" to R.string.error_AccountbyProductErrorStackCode_missing_shipper_postal_code,
        "121030" to R.string.view_pdf_unable_to_open_file,
        "121031" to R.string.error_retrieve_info_incomplete_workflow_invalid,
        "121035" to R.string.email_image_option_input_invalid,
        "121036" to R.string.email_image_option_input_invalid,
        "121045" to R.string.error_121045,
        "121047" to R.string.error_warehouse_delivery_option_liftgate_requirement_logical,
        "121050" to R.string.error_121050,
        "121055" to R.string.error_email_image_only_one_allowed,
        "121056" to R.string.error_121056,
        "121107" to R.string.salesforce_request_failed,
        "121195" to R.string.error_only_one_of_charged_unit_is_required,
        "121196" to R.string.error_only_object_metrics_dimension_required,
        "121200" to R.string.destination_facility_required_but_is_empty,
        "121208" to R.string.unable_to_create_ship_quantum_label,
        "121210" to R.string.error_pickup_exception_not_input,
        "121212" to R.string.error_can_not_void_tracking_number_format_invalid,
        "121213" to R.string.void_shipment_id_contains_invalid_characters,
        "121215" to R.string.error_121215,
        "121230" to R.string.mail_innovations_unavailable_for_service,
        "121265" to R.string.salesforce_request_failed,
        "121266" to R.string.salesforce_request_failed,
        "121267" to R.string.salesforce_request_failed,
        "121285" to R.string.salesforce_request_failed,
        "121286" to R.string.salesforce_request_failed,
        "121500" to R.string.error_shipment_id_contains_invalid_characters,
        "121904" to R.string.salesforce_request_failed,
        "121934" to R.string.salesforce_request_failed,
        "121938" to R.string.salesforce_request_failed,
        "121939" to R.string.salesforce_request_failed,
        "121940" to R.string.salesforce_request_failed
    )

    /**
     * Gives the message text of the first error and ignores the rest, so for a list of three
     * errors only element 0 is shown. An empty list gives the literal text "API_ERROR_FOUND". That
     * literal never goes through getString, so it is the same in every locale and is not the
     * translated R.string.API_ERROR_FOUND resource that the message tables below resolve. A caller
     * that shows this value directly therefore shows those raw characters when the list is empty.
     */
    fun getFirstErrorMessage(errorList: List<Errors>): String {
        // The emptiness test has to come first because first() throws NoSuchElementException on an
        // empty list.
        return if (errorList.isNotEmpty()) {
            errorList.first().message
        } else "API_ERROR_FOUND"
    }

    @JvmStatic
    fun findShipmentErrorResId(errorCode: String?): Int {
        // A listed code returns its stored id; an unknown or null code takes the else branch.
        return if (shipmentErrorResIds.containsKey(errorCode)) {
            // The elvis also yields -1, so both branches agree on the not-found value.
            shipmentErrorResIds[errorCode] ?: -1
        } else -1
    }

    /**
     * Same contract as findShipmentErrorResId, over pickupErrorResIds, where -1 again means no
     * entry. The shipment and pickup tables share no keys, so a caller holding a code of unknown
     * kind can try one lookup and fall through to the other on -1. Example: for "39026" the
     * shipment lookup gives -1 and this one gives error_missing_country_code; for "39025" this one
     * gives -1 and the shipment lookup gives generic_error_message.
     */
    @JvmStatic
    fun findPickupErrorResId(errorCode: String?): Int {
        return if (pickupErrorResIds.containsKey(errorCode)) {
            // For "10400" this returns the Detail id, because that is the last of the key's two
            // pairs in the table.
            pickupErrorResIds[errorCode] ?: -1
        } else -1
    }

    /**
     * Entry point for booking messages. When rebookErrorCheck is true and the code is exactly
     * "1348S" or "1438E", it returns the rebook-without-tracking text. Every other case goes to
     * getLocalizedErrorMessage, including those two codes when the flag is false. Example:
     * ("1438E", true) gives error_rebook_no_tracking, while ("1438E", false) finds no "1438E" key
     * there and ends at SERVER_ERROR_500. The default of false keeps two-argument calls on the
     * plain lookup.
     */
    fun getErrorMessage(context: Context, errorCode: String?, rebookErrorCheck: Boolean = false): String {
        // The flag is tested first, so the two rebook codes are special only when the caller asks.
        // A null code never equals either literal and always falls through.
        if (rebookErrorCheck && (errorCode == "1348S" || errorCode == "1438E")) {
            return context.getString(R.string.error_rebook_no_tracking)
        }

        // This method itself has no fallback; the miss handling is done inside the called method.
        return getLocalizedErrorMessage(context, errorCode)
    }

    /**
     * Looks up booking and general codes and always returns text, never an id. The map is rebuilt
     * on every call, and building it also formats the contact-support string with
     * RuntimeInfo.get(), whatever code was asked for. If RuntimeInfo.get() throws, every lookup
     * here throws too. A null or unlisted code yields the SERVER_ERROR_500 text. Codes here
     * overlap with getApiErrorMessage under different values: "2000" gives error_AndesError1029
     * here but error_580 there. Which method a caller picks therefore decides the message.
     */
    fun getLocalizedErrorMessage(context: Context, errorCode: String?): String {
        // Values are of mixed type. Most are R.string ids (Int), but the "1012" entries hold text
        // already formatted with runtime info. mapOf keeps the last pair for a repeated key, so
        // "1012" resolves to that formatted text rather than to error_string_contact_support,
        // which is listed first. "1000" appears twice with the same id. A hit goes through let: an
        // Int is treated as a resource id and passed to getString, and any other value is turned
        // into text with toString. A miss skips let, and the elvis supplies SERVER_ERROR_500.
        return mapOf(
            "1000" to R.string.error_AndesErrorDE,
            "1012" to R.string.error_string_contact_support,
            "1029" to R.string.error_AndesError1029,
            "1036" to R.string.error_missing_access_point_for_drop_off,
            "1057" to R.string.error_1057,
            "1074" to R.string.error_1074,
            "1092" to R.string.error_1092,
            "1098" to R.string.error_1098,
            "1298" to R.string.error_1298,
            "1318" to R.string.error_1318,
            "1319" to R.string.API_ERROR_FOUND,
            "1323" to R.string.error_1323,
            "1324" to R.string.error_country_address_state_combination_error,
            "1325" to R.string.error_missing_address_scenario,
            "1358" to R.string.error_1358,
            "1396" to R.string.error_1396,
            "1404" to R.string.error_alternate_address_missing,
            "1405" to R.string.error_meterid_location_combination_missing,
            "1406" to R.string.error_1406,
            "1445" to R.string.error_ca_drop_off_US_destination,
            "2000" to R.string.error_AndesError1029,
            "1000-10" to R.string.error_AndesError1029,
            "1000-12" to R.string.error_AndesError1029,
            "1000-32" to R.string.error_AndesError1029,
            "1000-34" to R.string.error_AndesError1029,
            "1000-47" to R.string.error_1000_47,
            "1029-3" to R.string.error_AndesError1029,
            "1029-5" to R.string.error_AndesError1029,
            "1341A" to R.string.error_AndesError1341A,
            "1012" to context.getString(
                R.string.error_string_contact_support_with_info,
                RuntimeInfo.get()
            ),
            "1012" to context.getString(
                R.string.error_string_contact_support_with_info,
                RuntimeInfo.get()
            ),
            "0019" to R.string.error_delivery_warehouse_not_available,
            "1000" to R.string.error_AndesErrorDE,
            "1009" to R.string.error_window_closed_admin_critical_error,
            "1013" to R.string.error_UC_select_Delivery_owner_string,
            "1016" to R.string.error_thankyouformessage_error,
            "1017" to R.string.error_1017,
            "1020" to R.string.error_Missing_country_code,
            "1028A2" to R.string.error_UC_string_Combination_of_multiple_options,
            "1028D1" to R.string.API_ERROR_FOUND,
            "1028I" to R.string.error_UC_String_LiftGate,
            "1028T1" to R.string.error_1028T1,
            "1028T" to R.string.API_ERROR_FOUND,
            "1049" to R.string.error_Generic_DeliveryLocation_error,
            "1054" to R.string.error_appointment_onsitedelivery_failure,
            "1055" to R.string.error_AccessPoint_error_code,
            "1056" to R.string.error_Missing_dimension_Error,
            "1072" to R.string.error_1072,
            "1075" to R.string.error_dimension_exceeds_error,
            "1078" to R.string.error_Missing_package_information_Error,
            "1079" to R.string.error_1079,
            "1081" to R.string.error_1081,
            "1082" to R.string.error_1082,
            "1084" to R.string.Missing_shipment_reference_error,
            "1085" to R.string.error_Shipment_ReferenceQualifier_error_string,
            "1086" to R.string.error_1086,
            "1087" to R.string.error_missing_HomeDelivery_NotificationEmail,
            "1088" to R.string.error_alternativecode_can_contain_digits_only,
            "1089" to R.string.error_alternativecode_can_be_max_14_digits,
            "1093" to R.string.error_Pickup_and_hasConsignee_Error,
            "1097" to R.string.error_Attn_name_missing_error,
            "1103" to R.string.error_1103,
            "1104" to R.string.API_ERROR_FOUND,
            "1105" to R.string.error_DimensionValue_mandatory_error,
            "1204" to R.string.error_1204,
            "1205" to R.string.API_ERROR_FOUND,
            "1297" to R.string.API_ERROR_FOUND,
            "1300" to R.string.error_can_notbook_service_couponnumber,
            "1302" to R.string.API_ERROR_FOUND,
            "1304" to R.string.API_ERROR_FOUND,
            "1327" to R.string.API_ERROR_FOUND,
            "1330" to R.string.API_ERROR_FOUND,
            "1330P" to R.string.API_ERROR_FOUND,
            "1331" to R.string.API_ERROR_FOUND,
            "1332N" to R.string.API_ERROR_FOUND,
            "1341C" to R.string.error_generic,
            "1341D" to R.string.error_1341D,
            "1341P" to R.string.error_1341P,
            "1341S" to R.string.error_1341S,
            "1341Y" to R.string.error_1341Y,
            "1376" to R.string.error_duplicate_shipment_found_rebook,
            "1373" to R.string.API_ERROR_FOUND,
            "1374" to R.string.API_ERROR_FOUND,
            "1391" to R.string.error_Possession_of_Component_error,
            "1392" to R.string.error_Transaction_is_locked_error,
            "1393A" to R.string.API_ERROR_FOUND,
            "1393B" to R.string.API_ERROR_FOUND,
            "1394" to R.string.API_ERROR_FOUND,
            "1395" to R.string.API_ERROR_FOUND,
            "1397" to R.string.error_Accesspoint_not_exist_error,
            "1398" to R.string.error_Accesspoint_invalidError,
            "1401" to R.string.error_time_required_for_rebooking_the_shipment,
            "1402" to R.string.API_ERROR_FOUND,
            "1403" to R.string.API_ERROR_FOUND,
            "1407" to R.string.error_time_format_incorrect_for_book_or_rebook,
            "1408" to R.string.API_ERROR_FOUND,
            "1409" to R.string.API_ERROR_FOUND,
            "1411" to R.string.API_ERROR_FOUND,
            "1412" to R.string.API_ERROR_FOUND,
            "1413" to R.string.error_booking_failed,
            "1414" to R.string.error_County_Combination_missing_for_shipper,
            "1415" to R.string.API_ERROR_FOUND,
            "1416" to R.string.API_ERROR_FOUND,
            "1417" to R.string.API_ERROR_FOUND,
            "1418" to R.string.API_ERROR_FOUND,
            "1419" to R.string.API_ERROR_FOUND,
            "1420" to R.string.error_min_max_weight_error_for_service_code,
            "1421" to R.string.API_ERROR_FOUND,
            "1422" to R.string.error_Address_missing_error_message,
            "1424" to R.string.API_ERROR_FOUND,
            "1426" to R.string.API_ERROR_FOUND,
            "1438R" to R.string.API_ERROR_FOUND,
            "1427" to R.string.error_Wrong_cancelation_shipment_notes,
            "1429" to R.string.API_ERROR_FOUND,
            "1430" to R.string.API_ERROR_FOUND,
            "1432" to R.string.API_ERROR_FOUND,
            "1433" to R.string.API_ERROR_FOUND,
            "1434" to R.string.API_ERROR_FOUND,
            "1436" to R.string.error_non_pickup_shipment_particle,
            "1437" to R.string.API_ERROR_FOUND,
            "1438" to R.string.API_ERROR_FOUND,
            "1438S" to R.string.API_ERROR_FOUND,
            "1439" to R.string.API_ERROR_FOUND,
            "1440" to R.string.API_ERROR_FOUND,
            "1441" to R.string.API_ERROR_FOUND,
            "1442" to R.string.error_accesspoint,
            "1443" to R.string.API_ERROR_FOUND,
            "1444" to R.string.error_customer_group_ID_missing,
            "1446" to R.string.error_addShipmentrequesterror,
            "1450" to R.string.error_Negative_Declared_Value,
            "1021" to R.string.API_ERROR_FOUND
        )[errorCode]?.let { value ->
            if (value is Int) context.getString(value) else value.toString()
        } ?: context.getString(R.string.SERVER_ERROR_500)
    }

    /**
     * Returns "" for an empty list. Otherwise it returns the code of the first error.
     */
    fun getFirstErrorCode(errorList: List<Errors>): String {
        // The emptiness test guards first(), which throws NoSuchElementException on an empty list.
        // Only the code of element 0 is returned, so when a response carries several errors, the
        // later codes are dropped and only the first one reaches any table lookup.
        return if (errorList.isNotEmpty()) {
            errorList.first().code
        } else ""
    }

    /** Shows the text of an error code (as [getApiErrorMessage] finds it) in a toast. */
    fun showErrorMessage(context: Context, errorCode: String?) {
        // Resolves only through getApiErrorMessage, so a code listed only in
        // getLocalizedErrorMessage, such as "1341A", shows the SERVER_ERROR_500 text here.
        // Toast.makeText needs a thread with a Looper, so this is normally called on the main
        // thread. No handle to the toast is kept, so it cannot be cancelled from here once shown
        // for LENGTH_LONG.
        android.widget.Toast.makeText(context, getApiErrorMessage(context, errorCode), android.widget.Toast.LENGTH_LONG).show()
    }

    /**
     * Maps API error codes to text and is the table behind showErrorMessage. Like
     * getLocalizedErrorMessage, it rebuilds the whole map on every call. It formats the
     * contact-support text with RuntimeInfo.get() once for each of its five entries that use it
     * ("1012" and "770" to "773"), whatever code was asked for. The value for "20179" is chosen
     * while the map is built: the primary variant gives error_10safety_cards, otherwise the
     * secondary variant gives error_10x5_card, and otherwise Select_Dimension_Unit. A null or
     * unlisted code returns the SERVER_ERROR_500 text.
     */
    fun getApiErrorMessage(context: Context, errorCode: String?): String {
        // Repeated keys keep their last pair: "250002" gives error_250002, "20044" gives
        // Invalid_Account_number, and "39103" gives SERVER_ERROR_500. "770" gives the formatted
        // contact-support text instead of error_580. The value for "9600511" is the plain string
        // "9600513", so the let below returns that text as it is rather than reading a resource.
        // Keys such as "-2", "UJ0001" and "4000-20" are matched as raw strings. "1000-10" gives
        // error_580 here, while getLocalizedErrorMessage maps it to error_AndesError1029.
        return mapOf(
            "4111" to R.string.error_mailer_id_not_valid,
            "9621004" to R.string.Invalid_Address_Error_Message,
            "9650000" to R.string.error_invalid_business_hours,
            "1028A1" to R.string.error_UC_string_ATT_ONLY,
            "9651013" to R.string.error_UC_select_Delivery_owner_string,
            "9651015" to R.string.error_9651015,
            "20023" to R.string.Error_Dropshipment_missingstorenumber,
            "9651017" to R.string.error_9651017,
            "9651018" to R.string.error_9651018,
            "9651019" to R.string.error_UC_Select_worktype,
            "9651028" to R.string.error_9651028,
            "9651056" to R.string.error_Missing_dimension_Error,
            "20120" to R.string.error_phone_validation_error,
            "9651016" to R.string.error_thankyouformessage_error,
            "9651036" to R.string.error_can_notcancel_shipment_into_shipping,
            "9651054" to R.string.error_appointment_onsitedelivery_failure,
            "9651055" to R.string.error_AccessPoint_error_code,
            "9651057" to R.string.error_9651057,
            "9640000" to R.string.error_shipment_too_long,
            "9651000" to R.string.error_AndesErrorDE,
            "9651073" to R.string.error_9651073,
            "9651078" to R.string.error_9651078,
            "9651084" to R.string.Missing_shipment_reference_error,
            "9651085" to R.string.error_Shipment_ReferenceQualifier_error_string,
            "9651074" to R.string.error_Multiple_ReferenceQualifier,
            "9651075" to R.string.error_dimension_exceeds_error,
            "9651082" to R.string.error_barcodevalue_error,
            "9651053" to R.string.error_Accessact_point_error,
            "1053" to R.string.error_Accessact_point_error,
            "9651029" to R.string.error_error_UC_sorting_Limit,
            "9651033" to R.string.error_9651033,
            "9651034" to R.string.error_UC_Error_Message_RequestAction_ValidateChildShipmentDetails,
            "20082" to R.string.error_is_missing_or_not_valid_length,
            "9610000" to R.string.error_AndesError1029,
            "9610002" to R.string.error_9610002,
            "9610003" to R.string.error_9610003,
            "20004" to R.string.shipper_city_error,
            "20010" to R.string.error_invalidproducttype,
            "20015" to R.string.error_enterzipcode,
            "20179" to if (AppConfig.isPrimaryVariant) R.string.error_10safety_cards else if (AppConfig.isSecondaryVariant) R.string.error_10x5_card else R.string.Select_Dimension_Unit,
            "9610017" to R.string.error_9610017,
            "9610024" to R.string.error_9610024,
            "9610025" to R.string.error_9610025,
            "9610028" to R.string.error_invalid_access_point,
            "9610029" to R.string.error_9610029,
            "9610030" to R.string.error_pickup_misc_info,
            "9610031" to R.string.error_9610031,
            "9610034" to R.string.error_9610034,
            "9610035" to R.string.error_9610003,
            "9610036" to R.string.error_9610036,
            "9610037" to R.string.Error_accountnumber,
            "20007" to R.string.Error_accountnumber,
            "9610084" to R.string.error_thermal_printer,
            "9610039" to R.string.error_9610036,
            "9610040" to R.string.error_9610036,
            "9610045" to R.string.error_9610045,
            "9610046" to R.string.Error_missing_shipping_carrier,
            "9610047" to R.string.error_guaranteedelivery_not_available,
            "9610049" to R.string.Error_missing_shipping_carrier,
            "9610050" to R.string.Error_missing_shipping_carrier,
            "9610051" to R.string.error_valid_length,
            "9610114" to R.string.error_9610114,
            "250050" to R.string.error_AndesError1029,
            "9610071" to R.string.error_cir_version_is_not_exist_in_db,
            "20176" to R.string.error_create_location_failure,
            "10500" to R.string.API_ERROR_FOUND,
            "10401" to R.string.API_ERROR_FOUND,
            "200121" to R.string.error_200121,
            "20122" to R.string.API_ERROR_FOUND,
            "20123" to R.string.API_ERROR_FOUND,
            "20116" to R.string.API_ERROR_FOUND,
            "1033" to R.string.API_ERROR_FOUND,
            "1025" to R.string.Invalid_Address_Error_Message_Specific,
            "1003" to R.string.API_ERROR_FOUND,
            "65" to R.string.error_65,
            "9600500" to R.string.error_AndesError1029,
            "9600580" to R.string.error_AndesError1029,
            "9600610" to R.string.error_timezone_missing,
            "9600705" to R.string.error_service_match_failure,
            "9600725" to R.string.error_pickup_info_failure,
            "9600735" to R.string.error_getnetwork_address_match_candidate,
            "9600506" to R.string.error_9600506,
            "9600512" to R.string.error_9600506,
            "9600507" to R.string.error_9600507,
            "9600508" to R.string.error_9600508,
            "9600510" to R.string.error_9600510,
            "9600511" to "9600513",
            "9600514" to R.string.error_9600514,
            "9600522" to R.string.error_9600522,
            "9600543" to R.string.error_drop_not_exist,
            "9600544" to R.string.error_drop_not_exist,
            "9600545" to R.string.error_drop_not_exist,
            "9600000" to R.string.error_AndesError1029,
            "9600030" to R.string.error_incomplete_information_service_unavailablefrom_pickup,
            "9600766" to R.string.error_9600766,
            "9600081" to R.string.Lic_Number_War_Message,
            "9600901" to R.string.error_9600901,
            "9601262" to R.string.error_backend_unreachable,
            "9651021" to R.string.error_backend_unreachable,
            "580" to R.string.error_580,
            "154030" to R.string.error_154030,
            "151062" to R.string.error_154030,
            "151044" to R.string.error_154030,
            "151045" to R.string.error_154030,
            "151019" to R.string.error_154030,
            "150022" to R.string.error_154030,
            "150000" to R.string.Unable_to_print_message_key_public,
            "9610073" to R.string.error_undefined_error,
            "9651105" to R.string.error_DimensionValue_mandatory_error,
            "9651106" to R.string.error_Not_Required_DimensionValue_error,
            "250003" to R.string.SERVER_ERROR_500,
            "10004" to R.string.SERVER_ERROR_500,
            "250002" to R.string.error_580,
            "1205" to R.string.error_access_point_location_id_not_if_other_pickup_type,
            "1207" to R.string.error_access_point_address_not_in_CIR,
            "20045" to R.string.error_oauth_credentials_absent,
            "1106" to R.string.error_service_not_available_for_PT_DO,
            "20043" to R.string.Version_Invalid,
            "1000-40" to R.string.Access_License_Incorrect,
            "20069" to R.string.error_missing_national_id,
            "20065" to R.string.error_20065,
            "20003" to R.string.error_20003,
            "20125" to R.string.error_missing_clearance_statement_type,
            "20126" to R.string.error_incorrect_clearance_statement_type,
            "20068" to R.string.API_ERROR_FOUND,
            "723" to R.string.error_additional_access_point_required,
            "1029" to R.string.error_1029,
            "20070" to R.string.error_am_ham_clearance_descriptor,
            "1034" to R.string.shipper_city_error,
            "20019" to R.string.error_20019,
            "1022" to R.string.shipper_state_error,
            "20316" to R.string.shipper_state_error,
            "1039" to R.string.error_1039,
            "1040" to R.string.error_1040,
            "20083" to R.string.error_20065,
            "20085" to R.string.error_65,
            "1017" to R.string.error_20003,
            "1072" to R.string.error_20003,
            "20024" to R.string.error_20024,
            "20044" to R.string.error_20024,
            "1012" to context.getString(
                R.string.error_string_contact_support_with_info,
                RuntimeInfo.get()
            ),
            "20109" to R.string.error_dimension_unit_is_invalid,
            "1015" to R.string.error_1015,
            "1018" to R.string.error_1018,
            "1019" to R.string.error_aas_error_rate,
            "1073" to R.string.error_Missing_shipment_reference_error,
            "1076" to R.string.error_1076,
            "1077" to R.string.error_1077,
            "1090" to R.string.error_Missing_package_information_Error_rate,
            "1028P" to R.string.error_1028P,
            "1028G" to R.string.error_1028G,
            "1028L" to R.string.error_1028L,
            "1028A" to R.string.error_1028A,
            "1091" to R.string.error_1091,
            "1094" to R.string.error_1091,
            "252002" to R.string.Invalid_Address_Error_Message_Specific,
            "705" to R.string.error_705,
            "20174" to R.string.Error_accountnumber,
            "20173" to R.string.Invalid_Account_number,
            "31" to R.string.Ownername_Invalid,
            "20044" to R.string.Invalid_Account_number,
            "111538" to R.string.error_address_valid_suite,
            "111542" to R.string.error_invalid_contact_attn,
            "111535" to R.string.error_111535,
            "111539" to R.string.error_invalid_contact_city,
            "4000-20" to R.string.Error_Missing_shipping_carrier,
            "111549" to R.string.Pickup_Address_Error_Message,
            "111562" to R.string.error_111562,
            "10400" to R.string.Invalid_Address_Error_Message_Specific,
            "250002" to R.string.error_250002,
            "-2" to R.string.error_code_minus_2,
            "39103" to R.string.error_39103,
            "20009" to R.string.error_20009,
            "20031" to R.string.error_20031,
            "770" to R.string.error_580,
            "1101" to R.string.error_UC_select_Delivery_owner_string,
            "1102" to R.string.error_UC_Error_Message_RequestAction_ValidateChildShipmentDetails,
            "1082" to R.string.error_1091,
            "1080" to R.string.error_busin_information_invalid,
            "20118" to R.string.error_residential_auth_user_details_not_found,
            "111215" to R.string.shipper_zip_code_invalid_for_country,
            "111210" to R.string.error_not_different_state_ca_to_ca,
            "UJ0001" to R.string.error_580,
            "9010" to R.string.error_580,
            "9011" to R.string.error_580,
            "9012" to R.string.error_580,
            "9013" to R.string.error_580,
            "9014" to R.string.error_580,
            "2000" to R.string.error_580,
            "1029-3" to R.string.error_580,
            "1029-2" to R.string.error_580,
            "1000-10" to R.string.error_580,
            "1314" to R.string.API_ERROR_FOUND,
            "1314A" to R.string.API_ERROR_FOUND,
            "1314D" to R.string.API_ERROR_FOUND,
            "1314I" to R.string.API_ERROR_FOUND,
            "1314T" to R.string.API_ERROR_FOUND,
            "1314N" to R.string.API_ERROR_FOUND,
            "1314TS" to R.string.API_ERROR_FOUND,
            "1314V" to R.string.API_ERROR_FOUND,
            "1316R" to R.string.error_UC_carbon_error,
            "1316P" to R.string.API_ERROR_FOUND,
            "1317A" to R.string.API_ERROR_FOUND,
            "1000-2" to R.string.error_580,
            "1000-4" to R.string.error_580,
            "1000-5" to R.string.error_580,
            "1000-9" to R.string.error_580,
            "1000-16" to R.string.error_580,
            "1000-1" to R.string.error_580,
            "1000-3" to R.string.error_580,
            "1000-6" to R.string.error_580,
            "1000-7" to R.string.error_580,
            "1000-8" to R.string.error_580,
            "1000-11" to R.string.error_580,
            "1000-13" to R.string.error_580,
            "1000-14" to R.string.error_580,
            "1000-15" to R.string.error_580,
            "1000-16" to R.string.error_580,
            "1000-17" to R.string.error_580,
            "1000-18" to R.string.error_580,
            "1000-19" to R.string.error_580,
            "1000-20" to R.string.error_580,
            "1000-21" to R.string.error_580,
            "1000-22" to R.string.error_580,
            "1000-23" to R.string.error_580,
            "1000-24" to R.string.error_580,
            "1000-25" to R.string.error_580,
            "1000-26" to R.string.error_580,
            "1000-27" to R.string.error_580,
            "1000-28" to R.string.error_580,
            "1000-29" to R.string.error_580,
            "1000-30" to R.string.error_580,
            "1000-31" to R.string.error_580,
            "1000-33" to R.string.error_580,
            "1000-35" to R.string.error_580,
            "1000-36" to R.string.error_580,
            "1000-37" to R.string.error_580,
            "1000-38" to R.string.error_580,
            "1000-39" to R.string.error_580,
            "1000-41" to R.string.error_580,
            "1000-42" to R.string.error_580,
            "1000-43" to R.string.error_580,
            "1000-44" to R.string.error_580,
            "1000-46" to R.string.error_580,
            "1000-48" to R.string.error_580,
            "754" to R.string.error_580,
            "510" to R.string.error_580,
            "530" to R.string.error_580,
            "591" to R.string.error_580,
            "605" to R.string.error_580,
            "610" to R.string.error_580,
            "631" to R.string.error_580,
            "710" to R.string.error_580,
            "711" to R.string.Invalid_duplicate_package_references_Error_message,
            "715" to R.string.error_580,
            "716" to R.string.Invalid_duplicate_package_Error_message,
            "717" to R.string.error_580,
            "719" to R.string.error_580,
            "751" to R.string.error_580,
            "775" to R.string.SERVER_ERROR_500,
            "902" to R.string.error_580,
            "39002" to R.string.error_580,
            "500" to R.string.error_580,
            "100" to R.string.error_580,
            "101" to R.string.SERVER_ERROR_500,
            "102" to R.string.SERVER_ERROR_500,
            "103" to R.string.SERVER_ERROR_500,
            "104" to R.string.SERVER_ERROR_500,
            "105" to R.string.SERVER_ERROR_500,
            "106" to R.string.error_580,
            "107" to R.string.error_580,
            "108" to R.string.error_580,
            "109" to R.string.error_580,
            "110" to R.string.error_580,
            "111" to R.string.error_580,
            "112" to R.string.error_580,
            "113" to R.string.SERVER_ERROR_500,
            "114" to R.string.SERVER_ERROR_500,
            "115" to R.string.error_580,
            "116" to R.string.SERVER_ERROR_500,
            "511" to R.string.error_580,
            "630" to R.string.SERVER_ERROR_500,
            "640" to R.string.error_service_point_not_exist_in_CIR_db,
            "641" to R.string.SERVER_ERROR_500,
            "642" to R.string.SERVER_ERROR_500,
            "725" to R.string.Error_Not_Spelled_Properly,
            "726" to R.string.Error_Not_Spelled_Properly,
            "752" to R.string.error_580,
            "753" to R.string.error_580,
            "770" to context.getString(
                R.string.error_string_contact_support_with_info,
                RuntimeInfo.get()
            ),
            "771" to context.getString(
                R.string.error_string_contact_support_with_info,
                RuntimeInfo.get()
            ),
            "772" to context.getString(
                R.string.error_string_contact_support_with_info,
                RuntimeInfo.get()
            ),
            "773" to context.getString(
                R.string.error_string_contact_support_with_info,
                RuntimeInfo.get()
            ),
            "801" to R.string.error_580,
            "800" to R.string.error_580,
            "39103" to R.string.SERVER_ERROR_500,
            "901" to R.string.error_580,
            "150" to R.string.SERVER_ERROR_500,
            "20106" to R.string.error_missing_national_id,
            "20184" to R.string.error_20065,
            "20185" to R.string.error_20065,
            "20186" to R.string.error_am_ham_clearance_descriptor
        )[errorCode]?.let { value ->
            if (value is Int) context.getString(value) else value.toString()
        } ?: context.getString(R.string.SERVER_ERROR_500)
    }

    /**
     * Returns text for a small set of 39xxx codes. Unlike the other message methods, its fallback
     * for a null or unlisted code is Invalid_Address_Error_Message_Generic, not SERVER_ERROR_500,
     * so any unknown code reads as an address problem. Every value is an Int, so the map is typed
     * Map<String, Int>. That lets a hit go straight to context::getString with no type check,
     * unlike the mixed-value maps above.
     */
    fun getNumericErrorMessage(context: Context, errorCode: String?): String {
        // The key "39042" appears twice, and the later pair wins: it gives
        // error_invalid_pickup_northern_canada, and the generic address text listed first for it
        // is not returned. Traces: "39015" gives Missing_City_Name_error_message, and "39006" is
        // not a key, so it gives the generic address text. "39008" maps to that same generic text,
        // so a caller cannot tell a listed "39008" from an unknown code by the returned string
        // alone.
        return mapOf(
            "39015" to R.string.Missing_City_Name_error_message,
            "39008" to R.string.Invalid_Address_Error_Message_Generic,
            "39042" to R.string.Invalid_Address_Error_Message_Generic,
            "39023" to R.string.error_invalid_pickup_northern_canada,
            "39057" to R.string.error_time_range_invalid,
            "39047" to R.string.error_phone_invalid,
            "39405" to R.string.error_invalid_pickup_northern_canada,
            "39404" to R.string.error_invalid_pickup_northern_canada,
            "39005" to R.string.error_invalid_pickup_northern_canada,
            "39000" to R.string.error_invalid_pickup_northern_canada,
            "39055" to R.string.error_invalid_pickup_northern_canada,
            "39042" to R.string.error_invalid_pickup_northern_canada
        )[errorCode]?.let(context::getString) ?: context.getString(
            R.string.Invalid_Address_Error_Message_Generic
        )
    }

    fun findAccountErrorResId(errorCode: String?): Int {
        return accountErrorResIds[errorCode] ?: R.string.SERVER_ERROR_500
    }
}
