package app.claims.repository

import com.galberio.mobile.android.tracking.changedelivery.data.model.ManageAddressByTagRequest

/**
 * Handles manage address retrieval with already prepared headers.
 */
suspend fun CreateClaimRepositoryImpl.retrieveManageAddresses(
    headers: LinkedHashMap<String, String>,
    request: ManageAddressByTagRequest
): Any? {
    // No token is read here; the caller must supply complete headers, including Authorization.
    return apiService.retrieveAddressBook(headers, request)
}
