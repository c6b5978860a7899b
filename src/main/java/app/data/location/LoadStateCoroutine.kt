/*
 * Loads user data and replaces any earlier value in userDataFlow with it.
 */
package app.data.location

internal suspend fun StartupAccountViewModel.loadState(){
    this.userDataFlow.value = getUserData.loadUserData()
}
