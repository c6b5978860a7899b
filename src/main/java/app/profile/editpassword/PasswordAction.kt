package app.profile.editpassword

/** What the password forms ask of CommPrefsSearchViewModel.onAction, with the fields' values at the click. */
sealed class PasswordAction {
    /** The edit-password form: the current password, the new one and its confirmation. */
    data class ChangePassword(val oldPwd: String, val newPwd: String, val confirmPwd: String) : PasswordAction()

    /** The temporary-password form: the new password and its confirmation. */
    data class UpdateTempPassword(val newPwd: String, val confirmPwd: String) : PasswordAction()
}
