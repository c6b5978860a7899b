/*
 * Shows a full-width bordered card that holds a single tappable row, with a text label on the left
 * and an icon on the right. Tapping the row runs an EmailUpdatesClickAction built from all the
 * screen's inputs. The card border, the text color and the icon tint each switch between two
 * palettes through isDarkTheme(). emailUpdated is passed to the action as a MutableState, so the
 * action and the caller share the same state object.
 */
package app.preferences.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.ui.theme2.AppColors
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.support.accessibilityText
import app.support.dpToSp
import app.support.withTestTag as screenTag
import theme.isDarkTheme

@Composable
fun EmailUpdatesScreen(
    navController: NavHostController,
    preferences: PreferencesDataModel?,
    emailUpdated: MutableState<Boolean>,
    enrollment: EnrollmentUpdatesResponse?,
    dataPreference: UserDataPreference?
) {
    // This scope is tied to the composition, so coroutines started in it are cancelled when
    // EmailUpdatesScreen leaves the screen. It is handed to the click action below.
    val scope = rememberCoroutineScope()

    // The Box only adds bottom spacing outside the card; it draws nothing itself.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(2131165390))
    ) {
        val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        // Both branches use the same stroke width; only the border color changes with the theme.
        val border = if (!isDarkTheme()) {
            BorderStroke(dimensionResource(2131166000), AppColors.CardBorder)
        } else {
            BorderStroke(dimensionResource(2131166000), AppColors.CardBorderDark)
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(2131165659)),
            colors = cardColors,
            border = border
        ) {
            // Formats one string resource with the row's label as its argument. Accessibility
            // services announce the result as the name of the click action.
            val clickLabel = stringResource(2131823293, stringResource(2131822743))
            // The keys list every argument that goes into the action. A new action is built only
            // when one of them changes, not on every recomposition.
            val onEmailUpdatesClick = remember(scope, dataPreference, navController, preferences, enrollment, emailUpdated) {
                EmailUpdatesClickAction(emailUpdated, navController, dataPreference, enrollment, preferences, scope)
            }
            // Padding comes after clickable in the chain, so the touch and ripple area includes
            // the horizontal padding. The Button role lets screen readers treat the whole row as
            // one control.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { role = Role.Button }
                    .clickable(onClickLabel = clickLabel, onClick = onEmailUpdatesClick)
                    .padding(start = dimensionResource(2131165318), end = dimensionResource(2131165318))
                    .screenTag(2131826242, stringResource(2131822745)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same label string, passed through accessibilityText, replaces the spoken
                // text of the Text below, while the visible text stays the raw label.
                val description = accessibilityText(stringResource(2131822743))
                val label = stringResource(2131822743)
                val textColor = if (isDarkTheme()) AppColors.DarkModeForeground else AppColors.PrimaryText
                // The font size comes from a dimension resource converted by dpToSp, so it follows
                // that dimension. The line height is fixed at 16.sp and the weight is 400.
                val textStyle = MaterialTheme.typography.titleSmall.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight(400),
                    lineHeight = 16.sp
                )
                // weight(1f) gives the label all the width the icon does not use, which pushes the
                // icon to the end of the row.
                Text(
                    text = label,
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = dimensionResource(2131165318), bottom = dimensionResource(2131165318))
                        .semantics { contentDescription = description }
                        .screenTag(2131826254, stringResource(2131822745)),
                    color = textColor,
                    style = textStyle
                )
                // The icon is sized with the same dimension as the row's horizontal padding.
                Icon(
                    painter = painterResource(2131231406),
                    contentDescription = accessibilityText(""),
                    modifier = Modifier
                        .size(dimensionResource(2131165318))
                        .screenTag(2131826252, stringResource(2131822745)),
                    tint = if (isDarkTheme()) AppColors.DarkModeForeground else AppColors.IconTint
                )
            }
        }
    }
}
