package app.addressbook

/**
 * The address book events of the store's address book, as AddressBookTracker sends them: [tag]
 * names the logged user action, [pageName] the event and [pageSuffix] follows the address book's
 * page path; a [isLogOnly] event (a view) goes to the event log only.
 */
enum class AnalyticsEvent(
    val tag: String,
    val pageSuffix: String,
    val pageName: String,
    val isLogOnly: Boolean = false,
) {
    E9_1_16_1_UPS_STORE_ADDRESS_BOOK_ADD_ADDRESS_CTA("9.1.16.1 Store Address Book Add Address CTA", "/AddAddress", "Store Address Book - Add Address CTA"),
    E9_1_16_2_UPS_STORE_ADDRESS_BOOK_IMPORT_CTA("9.1.16.2 Store Address Book Import CTA", "/Import", "Store Address Book - Import CTA"),
    E9_1_16_3_UPS_STORE_ADDRESS_BOOK_BACK_CTA("9.1.16.3 Store Address Book Back CTA", "", "Store Address Book - Back CTA"),
    E9_1_16_4_UPS_STORE_ADDRESS_BOOK_ADD_ADDRESS_SAVE_CTA("9.1.16.4 Store Address Book Add Address Save CTA", "/AddAddress", "Store Address Book - Add Address - Save CTA"),
    E9_1_16_5_UPS_STORE_ADDRESS_BOOK_ADD_ADDRESS_CANCEL_CTA("9.1.16.5 Store Address Book Add Address Cancel CTA", "/AddAddress", "Store Address Book - Add Address - Cancel CTA"),
    E9_1_16_6_UPS_STORE_ADDRESS_BOOK_ADD_ADDRESS_BACK_CTA("9.1.16.6 Store Address Book Add Address Back CTA", "/AddAddress", "Store Address Book - Add Address - Back CTA"),
    E9_1_16_7_UPS_STORE_ADDRESS_BOOK_SEARCH_CTA("9.1.16.7 Store Address Book Search CTA", "/Search", "Store Address Book - Search CTA"),
    E9_1_16_8_UPS_STORE_ADDRESS_BOOK_ADDRESS_EDIT_CTA("9.1.16.8 Store Address Book Address Edit CTA", "/Address", "Store Address Book - Address - Edit CTA"),
    E9_1_16_9_UPS_STORE_ADDRESS_BOOK_ADDRESS_DELETE_CTA("9.1.16.9 Store Address Book Address Delete CTA", "/Address", "Store Address Book - Address - Delete CTA"),
    E9_1_16_10_UPS_STORE_ADDRESS_BOOK_ACCESS_CONTACT_PROMPT_VIEW("9.1.16.10 Store Address Book Access Contact Prompt View", "/AccessContact", "Store Address Book - Access Contact Prompt - View", true),
    E9_1_16_11_UPS_STORE_ADDRESS_BOOK_ACCESS_CONTACT_PROMPT_OK_CTA("9.1.16.11 Store Address Book Access Contact Prompt OK CTA", "/AccessContact", "Store Address Book - Access Contact Prompt - OK CTA"),
    E9_1_16_12_UPS_STORE_ADDRESS_BOOK_ACCESS_CONTACT_PROMPT_DO_NOT_ALLOW_CTA("9.1.16.12 Store Address Book Access Contact Prompt Do Not Allow CTA", "/AccessContact", "Store Address Book - Access Contact Prompt - Do Not Allow CTA"),
    E9_1_16_14_UPS_STORE_ADDRESS_BOOK_MY_CHOICE_ADDRESS_EDIT_PROMPT_VIEW("9.1.16.14 Store Address Book My Choice Address Edit Prompt View", "/MyChoiceAddress", "Store Address Book - My Choice Address Edit Prompt - View", true),
    E9_1_16_15_UPS_STORE_ADDRESS_BOOK_MY_CHOICE_ADDRESS_EDIT_PROMPT_YES_CTA("9.1.16.15 Store Address Book My Choice Address Edit Prompt Yes CTA", "/MyChoiceAddress", "Store Address Book - My Choice Address Edit Prompt - Yes CTA"),
    E9_1_16_16_UPS_STORE_ADDRESS_BOOK_MY_CHOICE_ADDRESS_EDIT_PROMPT_NO_CTA("9.1.16.16 Store Address Book My Choice Address Edit Prompt No CTA", "/MyChoiceAddress", "Store Address Book - My Choice Address Edit Prompt - No CTA"),
}
