package com.galberio.mobile.android.profile.editpassword.model

/**
 * The password forms' check results: a string resource id for each field's error (null when the
 * field passes), the new password equal to the current one, and the confirmation not matching.
 */
data class EditPwdInputErrors(
    val oldPwdError: Int?,
    val newPwdError: Int?,
    val confirmPwdError: Int?,
    val otherPwdError: Int?,
    val twoDifferentEmailsError: Int?,
)
