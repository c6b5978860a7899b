/*
 * Copies the repository's saved temporary user name and password into currentInput and
 * currentPassword.
 */
package app.login2

suspend fun LoginViewModel.LoadTempUserJob() {
    val tempUserData = repository.loadTempUser()
    this@LoadTempUserJob.currentInput = tempUserData.tempUserName
    this@LoadTempUserJob.currentPassword = tempUserData.tempPassword
}
