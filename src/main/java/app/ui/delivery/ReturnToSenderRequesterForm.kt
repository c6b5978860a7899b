package app.ui.delivery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * The requester of a return to the sender, under the confirmation's button: the signed-in user's
 * name, phone number and e-mail address ([userDataPreference]), the phone in the form of the
 * return's [country] (the carrier calls it about the return). Empty values show no line.
 */
@Composable
fun ReturnToSenderForm(navController: NavController, userDataPreference: UserDataPreference, country: String) {
    val phone = userDataPreference.profilePhoneNumber.let { if (country == "US" && it.length == 10) "(${it.take(3)}) ${it.substring(3, 6)}-${it.drop(6)}" else it }
    Column(Modifier.fillMaxWidth()) {
        for (line in listOf(userDataPreference.profileName, phone, userDataPreference.profileEmail)) {
            if (line.isNotBlank()) Text(line, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
