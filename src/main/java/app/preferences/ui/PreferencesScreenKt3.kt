/*
 * Draws the preferences entry card: a full-width bordered card holding one clickable row with the
 * check_your_list text and a trailing chevron. Clicking the row builds a PreferencesSaveCallback
 * from the nav controller, the user data, the preferences model and a remembered coroutine scope,
 * and invokes it at once. The border, text colour and icon tint each follow DarkThemeChecker, read
 * during composition. The row, the text and the icon are each wrapped by
 * AutomationTagOutline.withTag with their own id and the same string resource.
 */
package app.preferences.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import app.support.AutomationStrings
import app.support.TextUnits as DimenTextUnits
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import unnamed.ComposeTestTags as AutomationTagOutline

@Composable
fun PreferencesCard(
    navController: NavController,
    preferencesDataModel: PreferencesDataModel?,
    requestEnrollmentPreferenceModel2: EnrollmentUpdatesResponse?,
    userDataPreference: UserDataPreference?
) {
    // Remembered across recompositions and cancelled when the card leaves composition, so any work
    // the click callback launches is tied to this card's lifetime.
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen._15sdp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The border width is the same in both themes; only the colour changes with the theme.
        val borderStroke = if (!DarkThemeChecker.isDarkTheme()) {
            BorderStroke(dimensionResource(R.dimen._1sdp), AppColors.cardBorderLight)
        } else {
            BorderStroke(dimensionResource(R.dimen._1sdp), AppColors.cardBorderDark)
        }

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = androidx.compose.foundation.shape.RoundedCornerShape(dimensionResource(R.dimen.m_radius)),
            colors = androidx.compose.material3.CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            border = borderStroke
        ) {
            // The click action's accessibility label is driver_recommends formatted with
            // check_your_list as its argument.
            val clickLabel = stringResource(
                R.string.driver_recommends,
                stringResource(R.string.check_your_list)
            )
            // Modifier order matters here: clickable comes before padding, so the horizontal
            // padding is part of the touch target and the ripple covers the whole row.
            Row(
                modifier = AutomationTagOutline.withTag(
                    2131826242,
                    Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = false) { }
                        .clickable(onClickLabel = clickLabel) {
                            // The whole row is the touch target; the text alerts get the same
                            // nullable models this card received.
                            PreferencesSaveCallback(
                                navController as androidx.navigation.NavHostController,
                                userDataPreference,
                                preferencesDataModel,
                                coroutineScope
                            ).invoke()
                        }
                        .padding(
                            start = dimensionResource(R.dimen.dimen15),
                            end = dimensionResource(R.dimen.dimen15)
                        ),
                    stringResource(2131826356)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This one string is both the visible text and, after joinWithUnderscore, the
                // value given to o1.E_2.i in the text's semantics.
                val secondLine = stringResource(R.string.check_your_list)
                val contentDescription = AutomationStrings.joinWithUnderscore(secondLine)

                // Chosen on each composition, so a theme change shows only after this card
                // recomposes.
                val textColor = if (DarkThemeChecker.isDarkTheme()) {
                    AppColors.contentOnDark
                } else {
                    AppColors.textPrimaryLight
                }

                // weight(1f) makes the text take all the width left after the icon, which keeps
                // the chevron at the row's end even when the text is short.
                Text(
                    text = secondLine,
                    modifier = AutomationTagOutline.withTag(
                        2131826254,
                        Modifier
                            .weight(1f)
                            .padding(
                                top = dimensionResource(R.dimen.dimen15),
                                bottom = dimensionResource(R.dimen.dimen15)
                            )
                            .semantics(mergeDescendants = false) { o1.E_2.i(contentDescription, this) },
                        stringResource(2131826356)
                    ),
                    color = textColor,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontSize = DimenTextUnits.dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight(400),
                        lineHeight = DimenTextUnits.dpToSp(dimensionResource(2131165443))
                    ),
                )
                // The chevron is drawn at dimen15 size, the same value used for the row's
                // horizontal padding and the text's vertical padding.
                Icon(
                    painter = painterResource(id = R.drawable.ic_enrollment_chevron_right),
                    contentDescription = AutomationStrings.joinWithUnderscore(""),
                    modifier = AutomationTagOutline.withTag(
                        2131826252,
                        Modifier.size(dimensionResource(R.dimen.dimen15)),
                        stringResource(2131826356)
                    ),
                    tint = if (DarkThemeChecker.isDarkTheme()) {
                        // Text and icon share this dark-theme colour; in light theme they differ,
                        // the text using textPrimaryLight and the icon iconTintLight.
                        AppColors.contentOnDark
                    } else {
                        AppColors.iconTintLight
                    },
                )
            }
        }
    }
}
