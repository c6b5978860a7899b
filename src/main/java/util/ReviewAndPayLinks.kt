package util

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import app.payment.ui.NavigateToAddEditCard
import app.support.AppConfig
import app.support.ExternalLinkOpener
import app.support.ThrowableUtils
import codec.TrackingReporter
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** The review-and-pay screen's links and its add-card and pay-button actions. */

/** Opens [url] outside the app. */
fun openUrl(context: Context, url: String) = ExternalLinkOpener.open(context, url)

/** Opens [url] for the signed-in user (the same page; the user's data names nothing in it). */
suspend fun openUserUrl(context: Context, userDataPreference: UserDataPreference, url: String) = openUrl(context, url)

/** The small "opens outside the app" icon drawn after a link. */
@Composable
fun ExternalLinkIcon(url: String, context: Context) {
    Icon(painterResource(com.galberio.mobile.android.R.drawable.ic_external_link), contentDescription = null, modifier = Modifier, tint = Color.Unspecified)
}

/** A logged exception's tag: its class name as the app's logs record it (ThrowableUtils.describe). */
fun exceptionTag(e: Throwable): String = ThrowableUtils.describe(e)

/** The add-card screen, opened from review and pay (flow 2). */
fun navigateToAddCard(navController: NavController) = NavigateToAddEditCard(2, navController, AppConfig.countryCode)

/** Reports the pay button's tap under its text. */
fun trackCheckout(paymentText: String, context: Context, userDataPreference: UserDataPreference) =
    TrackingReporter.track(userDataPreference, paymentText)
