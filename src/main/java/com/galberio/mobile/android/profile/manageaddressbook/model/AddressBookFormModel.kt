/*
 * Holds the editable address-book form state that the extension functions in
 * AddressBookFormModelKt turn into create, edit, set-default and delete requests.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

/**
 * All fields are mutable with defaults, so an empty form starts with country "US" and
 * phoneCategory "01"; addressID stays null until it is assigned, and only the edit, set-default
 * and delete requests read it.
 */
data class AddressBookFormModel(var name: String = "",
                                var addressID: String? = null,
                                var addressLine1: String = "",
                                var addressLine2: String = "",
                                var addressLine3: String = "",
                                var city: String = "",
                                var state: String = "",
                                var postalCode: String = "",
                                var country: String = "US",
                                var phoneNumber: String = "",
                                var phoneCategory: String = "01",
                                var email: String = "",
                                var contactName: String = "")
