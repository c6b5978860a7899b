package app.help

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import app.support.AutomationStrings
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import theme.isDarkTheme

/**
 * The page's help card: the need-help line and the contact entry under it. A tap on the contact
 * entry reports itself through onClickPhoneNumber; the card's tags start with the screen's name.
 */
@Composable
fun HelpCard(
    navController: NavController,
    screenName: String,
    onClickPhoneNumber: () -> Unit,
) {
    val contact = stringResource(R.string.contact_us)
    Card(
        Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.size18))
            .testTag(AutomationStrings.appendSuffix(screenName, stringResource(R.string.help_card_tag))),
        shape = RoundedCornerShape(dimensionResource(R.dimen.size9)),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(dimensionResource(R.dimen.size1), if (isDarkTheme()) AppColors.HooverLinkBlue else AppColors.borderLight),
    ) {
        Text(
            stringResource(R.string.need_help_link),
            modifier = Modifier.padding(dimensionResource(R.dimen.size18)),
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            contact,
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.size18), bottom = dimensionResource(R.dimen.size18))
                .semantics { contentDescription = AutomationStrings.joinWithUnderscore(contact) }
                .clickable(role = Role.Button) { onClickPhoneNumber() },
            style = MaterialTheme.typography.bodyLarge,
            color = if (isDarkTheme()) AppColors.HooverLinkBlue else AppColors.darkBlue4,
        )
    }
}
