package app.ui.lambdas

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.StartUpDestination

/** The consent screen's top bar: the brand logo. */
@Composable
fun ConsentTopBar() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(2131165390)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(R.drawable.ic_brand_logo), contentDescription = null, modifier = Modifier.height(32.dp))
    }
}

/** The consent screen's note on what the choices cover, under the privacy body. */
@Composable
fun ScreenHelperContent(context: Context) {
    Text(
        text = context.getString(R.string.privacy_message),
        modifier = Modifier.padding(bottom = dimensionResource(2131165317)),
        style = MaterialTheme.typography.bodyMedium
    )
}

/** The privacy link of the consent screen leads to the privacy (consent) settings. */
fun navigateToPrivacyPolicy(navController: NavController) {
    navController.navigate(StartUpDestination.ConsentSettingUI())
}

/** The options of the way from the consent screen to the welcome screen: the start-up screen goes. */
class WelcomeNavOptions : (androidx.navigation.NavOptionsBuilder) -> Unit {
    override fun invoke(builder: androidx.navigation.NavOptionsBuilder) {
        builder.popUpTo(StartUpDestination.StartupScreen, PopUpToLambda2(0))
    }
}

/** The dismiss action of the consent screen's loading dialog: the dialog stays until loading ends. */
class ScreenContent(private val variant: Int) : () -> Unit {
    override fun invoke() {
    }
}
