/*
 * Holds one nullable Int per return-to-sender input field; each defaults to null.
 */
package com.galberio.mobile.android.tracking.changedelivery.model

import androidx.annotation.Keep

@Keep
class ReturnToSenderInputError(
                val reasonForReturn: Int? = null,
                val userName: Int? = null,
                val phoneNumber: Int? = null
)
