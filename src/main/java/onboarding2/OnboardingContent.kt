/*
 * Builds the onboarding screen as one vertically scrolling column: a close button, the logo, a
 * title, a progress image, one card per onboarding item, a permission tips list, a primary button
 * and, below full progress, a skip link. The constructor captures every dependency, and invoke
 * reads the State fields during composition, so changes to progressState or tips recompose the
 * screen. Each click handler is a helper object created inside remember and keyed on the values it
 * is built from, so the same instance survives recompositions until one of those inputs changes.
 * progressPercent reaching 100 changes the button label and removes the skip link.
 */
package onboarding2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.onboarding.DevicePermissionUiModel
import app.onboarding.OnBoardingItem
import app.onboarding.OnboardingProgress
import app.support.AutomationStrings
import app.support.dpToSp
import theme.DarkThemeChecker as ColorComposables
import app.ui.TypedButton
import app.ui.delivery.DoLaterOnClick
import buttons.ButtonStyle
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import onboarding3.OnboardingViewModel

/**
 * Holds the screen's inputs as fields so callers only supply padding at composition time.
 * progressState and inputText are MutableState objects owned by the caller and handed on to
 * helpers, so writes made through them show up wherever else they are read.
 */
class OnboardingContent(
    private val titleRes: Int,
    private val items: List<OnBoardingItem>,
    private val tips: State<List<DevicePermissionUiModel>>,
    private val viewModel: OnboardingViewModel,
    private val context: Context,
    private val preference: UserDataPreference,
    private val permissionLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val settingsLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val navigator: NavController,
    private val isExpanded: State<Boolean>,
    private val onContinue: () -> Unit,
    private val progressState: MutableState<OnboardingProgress>,
    private val onItemToggle: (Boolean) -> Unit,
    private val onItemChanged: (Boolean) -> Unit,
    private val inputText: MutableState<String>,
) {

    /**
     * As an operator, invoke lets an instance be called like a composable function, for example
     * content(padding). It must run inside a composition because it calls remember and resource
     * lookups.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Modifier order matters here: background and padding come before verticalScroll, so the
        // padded, colored frame stays fixed while the content inside it scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .navigationBarsPadding()
                .padding(
                    horizontal = dimensionResource(R.dimen.onboarding_spacing),
                    vertical = dimensionResource(R.dimen.onboarding_spacing),
                )
                .verticalScroll(rememberScrollState()),
        ) {
            // Arrangement.End pushes the close button to the right edge of the full-width row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.onboarding_spacing)),
                horizontalArrangement = Arrangement.End,
            ) {
                // Keyed on the same four values the action is built from, so a new action object
                // is created only when one of them changes.
                val closeAction = remember(preference, viewModel, navigator, isExpanded) {
                    OnboardingCloseAction(preference, viewModel, navigator, isExpanded)
                }
                // The remembered action is passed directly as onClick, so the object is invoked as
                // a no-argument function when the button is tapped.
                IconButton(
                    onClick = closeAction,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.onboarding_close_size))
                        .clip(CircleShape)
                        .background(
                            if (ColorComposables.isDarkTheme()) AppColors.surfaceDark else AppColors.surfaceLight,
                        ),
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
            // Spacing between the close row and the logo is a fixed 8dp rather than a dimension
            // resource.
            Spacer(modifier = Modifier.height(8.dp))

            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.onboarding_logo_container_size))
                    .align(Alignment.CenterHorizontally)
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The description is the localized logo string passed through
                // AutomationStrings.appendSuffix.
                Image(
                    painter = painterResource(R.drawable.icon),
                    contentDescription = AutomationStrings.appendSuffix(
                        stringResource(R.string.onboarding_logo),
                    ),
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.onboarding_logo_width))
                        .height(dimensionResource(R.dimen.onboarding_logo_height)),
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.onboarding_spacing)))

            val title = stringResource(titleRes)
            val titleStyle = MaterialTheme.typography.titleMedium
            // A copy of titleMedium with normal weight and centered text; the line height is a
            // dimension resource converted with dpToSp.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.onboarding_horizontal_padding)),
                style = titleStyle.copy(
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(dimensionResource(R.dimen.onboarding_spacing)),
                ),
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.onboarding_spacing)))

            // Reading progressState.value here subscribes this composition to it, so a new
            // progress value redraws the image and the button state below.
            val progress = progressState.value
            // The image gets both the raw percent and a 0 to 1 ratio; for example, 40 percent
            // gives a ratio of 0.4f.
            AvatarImage(
                progress = progress.progressPercent,
                ratio = progress.progressPercent / 100f,
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.onboarding_spacing)))

            // Each item gets its own remembered router, keyed on the item and the callbacks, so a
            // changed item or callback rebuilds only that card's action.
            items.forEachIndexed { idx, item ->
                val cardAction = remember(item, preference, viewModel, navigator, onItemToggle, onItemChanged) {
                    OnboardingCtaRouter(
                        item = item,
                        preference = preference,
                        viewModel = viewModel,
                        navigator = navigator,
                        onItemToggle = onItemToggle,
                        onItemChanged = onItemChanged,
                    )
                }

                // The card receives the item and its router, which serves as the card's action.
                NotificationItemCard(item, cardAction)

                // Spacers go only between cards; for example, three items produce two spacers and
                // none after the last card.
                if (idx != items.lastIndex) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.onboarding_item_spacing)))
                }
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.onboarding_section_spacing)))

            val listTitle = stringResource(R.string.onboarding_tips_header)
            val listTitleStyle = MaterialTheme.typography.titleLarge
            // The header color is picked by theme on every composition, and the size and line
            // height come from dimension resources converted with dpToSp.
            Text(
                text = listTitle,
                style = listTitleStyle.copy(
                    color = if (ColorComposables.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                    fontSize = dpToSp(dimensionResource(R.dimen.onboarding_header_text_size)),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Left,
                    lineHeight = dpToSp(dimensionResource(R.dimen.onboarding_header_line_height)),
                ),
            )

            val listSubtitle = stringResource(R.string.onboarding_tips_subtitle)
            val listSubtitleStyle = MaterialTheme.typography.titleLarge
            Text(
                text = listSubtitle,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.onboarding_horizontal_padding)),
                style = listSubtitleStyle.copy(
                    color = if (ColorComposables.isDarkTheme()) AppColors.textSecondaryDark else AppColors.textPrimaryLight,
                    fontSize = dpToSp(dimensionResource(R.dimen.onboarding_subtitle_text_size)),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Left,
                    lineHeight = dpToSp(dimensionResource(R.dimen.onboarding_body_text_size)),
                ),
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.onboarding_spacing)))

            // Reading tips.value subscribes this composition, so a changed tip list recomposes
            // PermissionList with the new entries.
            val tipList = tips.value
            // The listener receives the tips State object itself and inputText, not snapshots, so
            // it can read their current values when it runs.
            val permissionToggleListener = remember(tips, viewModel, context, preference, permissionLauncher, settingsLauncher) {
                PermissionToggleListener(
                    viewModel,
                    context,
                    preference,
                    permissionLauncher,
                    settingsLauncher,
                    tips,
                    inputText,
                )
            }
            // The same listener instance is passed for every tip as the enable handler.
            PermissionList(
                tips = tipList,
                onEnable = permissionToggleListener,
                null,
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.onboarding_spacing)))

            // At or above 100 the screen counts as complete. For example, 70 gives the continue
            // label and shows the skip link, while 100 gives the done label and hides the link.
            val isComplete = progressState.value.progressPercent >= 100
            val ctaLabel = if (isComplete) {
                stringResource(R.string.onboarding_done)
            } else {
                stringResource(R.string.onboarding_continue)
            }
            // The skip link's accessibility description is built from the skip string.
            val skipContentDescription = AutomationStrings.appendSuffix(
                stringResource(R.string.onboarding_skip),
            )
            // The icon painter and border color are resolved here so TypedButton receives ready
            // values; the border follows the current theme.
            val buttonIcon = painterResource(R.drawable.onboarding_button_icon)
            val borderColor = if (ColorComposables.isDarkTheme()) AppColors.outlineDark else AppColors.brandPrimary
            // Keyed on the same values as the close action, so it is rebuilt only when one of them
            // changes.
            val doLaterAction = remember(preference, viewModel, navigator, isExpanded) {
                DoLaterOnClick(preference, viewModel, navigator, isExpanded)
            }
            // The outlined button runs doLaterAction for both labels; only its text depends on
            // isComplete.
            TypedButton(
                text = ctaLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = dimensionResource(R.dimen.onboarding_button_top_padding)),
                style = ButtonStyle.OUTLINED,
                onClick = doLaterAction,
                icon = buttonIcon,
                borderColor = borderColor,
            )

            // Skip link, shown only while progress is below 100%
            if (!isComplete) {
                // The skip label is looked up again here, separately from the string that feeds
                // skipContentDescription.
                val skipLabel = stringResource(R.string.onboarding_skip)
                val skipStyle = MaterialTheme.typography.titleMedium.copy(
                    color = if (ColorComposables.isDarkTheme()) AppColors.textPrimaryDark else AppColors.brandPrimary,
                    fontSize = dpToSp(dimensionResource(R.dimen.onboarding_body_text_size)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(R.dimen.onboarding_skip_line_height)),
                )
                val skipModifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.onboarding_close_size),
                        bottom = dimensionResource(R.dimen.onboarding_skip_bottom_padding),
                    )
                    .fillMaxWidth()
                // Unlike the close action, this one also receives onContinue and is keyed on it,
                // so a new continue callback produces a new skip action.
                val skipAction = remember(preference, onContinue, viewModel, navigator, isExpanded) {
                    OnboardingSkipAction(preference, onContinue, viewModel, navigator, isExpanded)
                }
                // The clickable and semantics modifiers are added to skipModifier before it goes
                // to withAutomationId, together with the prefix resource id and the resolved id
                // string.
                Text(
                    text = skipLabel,
                    modifier = withAutomationId(
                        R.string.onboarding_automation_id_prefix,
                        skipModifier
                            .clickable(onClick = skipAction)
                            .semantics { contentDescription = skipContentDescription },
                        stringResource(R.string.onboarding_skip_automation_id),
                    ),
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                    style = skipStyle,
                )
            }
        }
    }
}
