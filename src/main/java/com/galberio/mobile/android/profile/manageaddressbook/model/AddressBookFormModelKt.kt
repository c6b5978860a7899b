/*
 * Builds the API request objects for each address-book action from one AddressBookFormModel.
 * Create and edit give the same nested shape: an AddressBookCreateRequest wrapping request data,
 * an Address, a PhysicalAddress and a Phone. The two differ only in the first Address argument.
 * Set-default and delete send nothing but addressID. None of these functions check or change the
 * form, so any validation must happen before they are called.
 */
@file:JvmName("AddressBookFormModelKt")

package com.galberio.mobile.android.profile.manageaddressbook.model

/**
 * Local copies shadow the receiver's properties and hold the same values. The first Address
 * argument is always null here, whatever addressID holds. The third argument is always null in
 * both create and edit.
 */
fun AddressBookFormModel.createAPIRequest(): AddressBookCreateRequest {
    var addressLine1 = this.addressLine1
    var addressLine2 = this.addressLine2
    var addressLine3 = this.addressLine3
    var city = this.city
    var state = this.state
    var postalCode = this.postalCode
    var country = this.country
    var phoneNumber = this.phoneNumber
    var phoneCategory = this.phoneCategory
    var email = this.email
    var contactName = this.contactName

    // Arguments are positional, so reordering PhysicalAddress or Phone parameters silently swaps
    // fields; for example, city and state would trade places without a compile error.
    return AddressBookCreateRequest(
            AddressBookCreateRequestData(
                    Address(
                            null,
                            name,
                            null,
                            contactName,
                            PhysicalAddress(
                                    addressLine1,
                                    addressLine2,
                                    addressLine3,
                                    city,
                                    state,
                                    postalCode,
                                    country),
                            Phone(
                                    phoneNumber,
                                    phoneCategory),
                            email
                    )))
}

/**
 * Same structure as createAPIRequest except that addressID fills the first Address argument, and
 * the same request type is returned; a null addressID is passed through unchanged.
 */
fun AddressBookFormModel.editAPIRequest(): AddressBookCreateRequest {
    var addressLine1 = this.addressLine1
    var addressLine2 = this.addressLine2
    var addressLine3 = this.addressLine3
    var city = this.city
    var state = this.state
    var postalCode = this.postalCode
    var country = this.country
    var phoneNumber = this.phoneNumber
    var phoneCategory = this.phoneCategory
    var email = this.email
    var contactName = this.contactName

    return AddressBookCreateRequest(
            AddressBookCreateRequestData(
                    Address(
                            addressID,
                            name,
                            null,
                            contactName,
                            PhysicalAddress(
                                    addressLine1,
                                    addressLine2,
                                    addressLine3,
                                    city,
                                    state,
                                    postalCode,
                                    country),
                            Phone(
                                    phoneNumber,
                                    phoneCategory),
                            email
                    )))
}

/**
 * Wraps only addressID; every other form field is ignored.
 */
fun AddressBookFormModel.setDefaultAPIRequest(): SetDefaultAddressRequest {
    return SetDefaultAddressRequest(SetDefaultAddressRequestData(addressID))
}

/**
 * Like setDefaultAPIRequest, this passes addressID as-is, including null.
 */
fun AddressBookFormModel.deleteAPIRequest(): AddressBookDeleteRequest {
    return AddressBookDeleteRequest(AddressBookDeleteRequestData(addressID))
}
