/*
 * Runs when a profile field's edit link is clicked. It compares clickedAction with the label
 * strings it was built with. Depending on the match, it either launches a tracking event in
 * coroutineScope and navigates to the matching edit screen, sets the view model's loading flag, or
 * falls back to profile creation.
 */
package app.deleteprofile

import app.coroutines2.ProfileDetailsViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination

class ProfileMenuClickAction(
    val clickedAction: String,
    val fullNameAction: String,
    val navController: androidx.navigation.NavController,
    val fullName: String,
    val userName: String,
    val userPhone: String,
    val userEmail: String,
    val viewModel: ProfileDetailsViewModel,
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val toggleAction: String,
    val phoneAction: String,
    val emailAction: String,
) : Function0<Unit> {
    /**
     * Branches are tested in order, and the first equal string wins. The profile values were
     * captured when the action was built, so an old instance passes old values; FieldEditButton
     * rebuilds it when any of them changes.
     */
    override fun invoke() {

        val nav = navController
        val userNameText = userName
        val userPhoneText = userPhone
        val emailText = userEmail
        val vm = viewModel
        val scope = coroutineScope


        if (clickedAction == fullNameAction) {
            val preference = vm.userPreferenceView.value as UserDataPreference
            // Tracking is launched, not awaited, so navigation happens at once while the event may
            // still be running.
            coroutines.CoroutineLauncher.launch(scope, null, null, TrackEditFullNameClick(preference), 3)
            nav.navigate(PersonalInfoDestination.EditFullNameProfileScreen(
                    fullName,
                    userPhoneText,
                    userNameText,
                    emailText,
                    "*******"
                ))
        } else if (clickedAction == toggleAction){
            vm.isLoading.value = true
        } else if (clickedAction == phoneAction) {

            val preference = vm.userPreferenceView.value as UserDataPreference
            coroutines.CoroutineLauncher.launch(scope, null, null, TrackEditPhoneClick(preference), 3)
            nav.navigate(PersonalInfoDestination.EditPhoneNoScreen(
                    userPhoneText,
                    userNameText,
                    emailText,
                    "*******"
                ))


        } else if (clickedAction == emailAction) {

            val preference = vm.userPreferenceView.value as UserDataPreference
            coroutines.CoroutineLauncher.launch(scope, null, null, TrackEditEmailClick(preference), 3)
            nav.navigate(PersonalInfoDestination.EditEmailScreen(
                    emailText, userNameText,
                    userPhoneText,
                    "*******"
                ))
        } else {
            // Any label matching none of the four strings opens profile creation.
            nav.navigate(LoginAndSignUpDestination.CreateProfileScreen())

        }
    }
}
