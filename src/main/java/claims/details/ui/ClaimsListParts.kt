package claims.details.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.support.AppConfig
import app.support.ExternalLinkOpener
import app.support.LocaleConfig
import com.galberio.mobile.android.R

/** The top of the claims list: the call to start a new claim. */
@Composable
fun ClaimsHeader(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = stringResource(R.string.claims_list_start_claim))
    }
}

/** What the list shows when the user has no claims. */
@Composable
fun ShowEmptyClaims() = EmptyListText(stringResource(R.string.claims_list_empty))

/** What the list shows when no claim number matches the search. */
@Composable
fun ShowEmptySearch() = EmptyListText(stringResource(R.string.claims_list_empty_search))

@Composable
private fun EmptyListText(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131165318)),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}

/** A claim kept outside the claims system: the user goes on to the claims pages of the web site. */
fun launchProceedAction(context: Context) = ExternalLinkOpener.openInCustomTab(context, claimsDashboardUrl())

/** A claim whose type the app does not show: the user goes on to the claims pages of the web site. */
fun launchConfirmAction(context: Context) = ExternalLinkOpener.openInCustomTab(context, claimsDashboardUrl())

private fun claimsDashboardUrl() =
    "${AppConfig.baseUrl}claims/dashboard?loc=${LocaleConfig.LocaleResolver.parseLocale(AppConfig.claimsLocale)}"
