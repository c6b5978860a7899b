package app.claims.repository

import com.galberio.mobile.android.core.datastore.DataStoreManager

/** A claim the server refused, with the transaction id of the request, so it can be traced. */
class ClaimException(message: String?, val transId: String) : Exception(message)

/** A document upload that failed, with the transaction id of the request. */
class UploadDocumentException(message: String?, val transId: String) : Exception(message)

/** The key under which the claim being filled in is kept between visits. */
const val CREATE_CLAIM_DRAFT_KEY = "create_claim_draft"

/** Forgets the claim being filled in. */
suspend fun DataStoreManager.clearDraftKey() = removeKey(CREATE_CLAIM_DRAFT_KEY)
