/*
 * Builds a Compose account screen: a themed scaffold with a text title bar whose body stacks a
 * hint heading, an outlined card showing the user name with a copy icon, an info section with two
 * bullet lines, and a filled button that pops the navigation back stack. The scaffold creates a
 * coroutine scope and passes it, with the screen state, down to the card. When the copy icon is
 * tapped, the card hands that scope, the context and the current user name to the caller's content
 * callback. Most texts pair a content description with a test tag built through AutomationStrings,
 * and their colors switch on DarkMode.isEnabled().
 */
package app.account.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import app.support.AutomationStrings
import app.support.TextUnits
import buttons.ButtonStyle
import app.ui.AppScaffold as ThemedScaffold
import app.ui.TypedButton
import theme.DarkThemeChecker as DarkMode
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings as PaddingsLocal
import kotlinx.coroutines.CoroutineScope
import quatetor.QuateTorSuccessState

/**
 * Groups stateless composables that take every input from parameters, resources and the theme, so
 * they hold no fields and can be called in any order.
 */
object AccountScreens {
    @Composable
    fun showBulletItem(text: String) {
        // Built from the text passed in, so each bullet gets its own spoken label and test tag
        // rather than one shared by all bullets.
        val label = AutomationStrings.joinWithUnderscore(text)
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(2131165659),
                vertical = dimensionResource(2131166002)
            )
        ) {
            // The bullet glyph's end padding uses the same dimension as the row's vertical
            // padding, which spaces it off the item text.
            Text(
                text = "\u2022",
                modifier = Modifier.padding(end = dimensionResource(2131166002))
            )
            val modifier = k_2.c(
                Modifier
                    .semantics { contentDescription = label }
                    .testTag(AutomationStrings.appendSuffix(text, stringResource(2131826254)))
            )
            val textStyle = MaterialTheme.typography.titleMedium
            // Line height and font size come from dimension resources through TextUnits.dpToSp, so
            // they track those resources instead of the typography defaults; copy keeps every
            // other field of titleMedium.
            val lineHeight = TextUnits.dpToSp(dimensionResource(2131165317))
            val fontSize = TextUnits.dpToSp(dimensionResource(2131165276))
            // Weight is forced to Normal whatever titleMedium sets, and the color is picked per
            // call from the dark-mode check.
            Text(
                text = text,
                modifier = modifier,
                style = textStyle.copy(
                    color = if (!DarkMode.isEnabled()) AppColors.secondaryText else AppColors.textOnDark,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Normal,
                    lineHeight = lineHeight
                )
            )
        }
    }

    @Composable
    fun showActionButton(onClick: () -> Unit) {
        val text = stringResource(2131822565)
        // Adds the Button role on top of the padding so accessibility services announce the
        // control as a button, alongside its test tag.
        val modifier = Modifier
            .padding(top = dimensionResource(2131165390))
            .semantics { role = Role.Button }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131824320), stringResource(2131826242)))
        val icon = painterResource(2131231406)
        // The caller's onClick is wrapped in a new lambda, so the button invokes whatever function
        // was passed at the time this composes.
        TypedButton(
            text = text,
            modifier = modifier,
            style = ButtonStyle.FILLED,
            onClick = { onClick() },
            icon = icon
        )
    }

    @Composable
    fun showPasswordHint() {
        // The spoken label, the visible text and the test tag all derive from one string resource,
        // so changing that resource changes all three together.
        val label = AutomationStrings.joinWithUnderscore(stringResource(2131825231))
        val text = stringResource(2131825231)
        val modifier = k_2.c(
            Modifier
                .semantics { contentDescription = label }
                .testTag(AutomationStrings.appendSuffix(stringResource(2131825231), stringResource(2131826254)))
        )
        // Unlike the info section heading, no color is set in the copy, so this text keeps
        // titleLarge's own color in both themes.
        val textStyle = MaterialTheme.typography.titleLarge
        val lineHeight = TextUnits.dpToSp(dimensionResource(2131165317))
        val fontSize = TextUnits.dpToSp(dimensionResource(2131165980))
        Text(
            text = text,
            modifier = modifier,
            style = textStyle.copy(
                fontSize = fontSize,
                fontWeight = FontWeight.Normal,
                lineHeight = lineHeight
            )
        )
    }

    @Composable
    fun showInfoSection() {
        val label = AutomationStrings.joinWithUnderscore(stringResource(2131825232))
        // Children render top to bottom in call order: the heading first, then the two bullets in
        // the order of the calls below.
        Column {
            val title = stringResource(2131825232)
            val modifier = k_2.c(
                Modifier
                    .semantics { contentDescription = label }
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131825232), stringResource(2131826254)))
            )
            val textStyle = MaterialTheme.typography.titleLarge
            val lineHeight = TextUnits.dpToSp(dimensionResource(2131165317))
            val fontSize = TextUnits.dpToSp(dimensionResource(2131165980))
            Text(
                text = title,
                modifier = modifier,
                style = textStyle.copy(
                    color = if (!DarkMode.isEnabled()) AppColors.secondaryText else AppColors.textOnDark,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Normal,
                    lineHeight = lineHeight
                )
            )
            showBulletItem(stringResource(2131825230))
            showBulletItem(stringResource(2131825229))
        }
    }

    @Composable
    fun showScaffold(
        navController: NavController,
        content: (Context, CoroutineScope, String) -> Unit,
        uiState: QuateTorSuccessState
    ) {
        // The spoken title and the visible title come from different string resources, so they can
        // differ.
        val titleLabel = AutomationStrings.joinWithUnderscore(stringResource(2131825227))
        val title = stringResource(2131825226)
        // Remembered across recompositions and passed to the card so the content callback can
        // launch work in a scope owned by this screen's composition.
        val scope = rememberCoroutineScope()
        // Intercepts the system back press while this screen is shown
        BackHandler(enabled = true) {}
        // The body is padded by the scaffold's padding values so its column starts below the top
        // bar instead of under it.
        ThemedScaffold(
            topBar = {
                Text(
                    text = title,
                    modifier = Modifier.semantics { contentDescription = titleLabel }
                )
            },
            content = { paddingValues ->
                Column(modifier = Modifier.padding(paddingValues)) {
                    showPasswordHint()
                    showCard(content, scope, uiState)
                    showInfoSection()
                    // Since the system back press is consumed with an empty handler, this button's
                    // popBackStack is the way out this screen itself provides.
                    showActionButton { navController.popBackStack() }
                }
            }
        )
    }

    @Composable
    fun showUserInfo(userName: String?, copyUserName: () -> Unit) {
        val scope = rememberCoroutineScope()
        val titleLabel = AutomationStrings.joinWithUnderscore(stringResource(2131826851))
        val copyLabel = AutomationStrings.joinWithUnderscore(stringResource(2131822175))
        // The spoken value is a prefix string followed by a space and the user name, or the same
        // "N/A" placeholder the visible text shows when the name is null or empty.
        val valueLabel = AutomationStrings.joinWithUnderscore(stringResource(2131826834) + " " + (if (userName.isNullOrEmpty()) "N/A" else userName))
        Box {
            // SpaceBetween pushes the text column and the copy icon to opposite ends of the
            // full-width row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = PaddingsLocal.current.medium, end = dimensionResource(2131165318)),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // mergeDescendants makes the title and value one accessibility node, read
                // together; the icon is a sibling of this column and stays a separate focus
                // target.
                Column(
                    modifier = Modifier
                        .padding(end = dimensionResource(2131165318))
                        .semantics(mergeDescendants = true) {}
                ) {
                    // The title carries lanvoTroWhitelist and the value below carries
                    // lanvoTroMask, applied first in each modifier chain.
                    Text(
                        text = stringResource(2131826851),
                        modifier = Modifier
                            .lanvoTroWhitelist()
                            .semantics { contentDescription = titleLabel }
                            .testTag(AutomationStrings.appendSuffix(stringResource(2131826851), stringResource(2131826271)))
                            .padding(top = dimensionResource(2131166002)),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = if (!DarkMode.isEnabled()) AppColors.primaryText else AppColors.textOnDark,
                            lineHeight = dimensionResource(2131165450).value.sp
                        )
                    )
                    // For null or "" the text is "N/A"; a name of " " is not empty and is shown as
                    // is.
                    val value = if (userName.isNullOrEmpty()) "N/A" else userName
                    val valueStyle = MaterialTheme.typography.bodyLarge.copy(
                        color = if (!DarkMode.isEnabled()) AppColors.secondaryText else AppColors.secondaryTextDark,
                        lineHeight = dimensionResource(2131165450).value.sp
                    )
                    Text(
                        text = value,
                        modifier = Modifier
                            .lanvoTroMask()
                            .padding(end = dimensionResource(2131165315), bottom = dimensionResource(2131165318))
                            .semantics { contentDescription = valueLabel }
                            .testTag(AutomationStrings.appendSuffix(stringResource(2131826486), stringResource(2131826271))),
                        style = valueStyle
                    )
                }
                // Because clickable comes after padding in the chain, the tap area is the icon's
                // inner bounds, not the bottom padding.
                val iconModifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(bottom = dimensionResource(2131165437))
                    .semantics { contentDescription = copyLabel }
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131822176), stringResource(2131826252)))
                    .clickable(onClickLabel = stringResource(2131822174) + stringResource(2131826834)) { copyUserName() }
                // The icon repeats copyLabel as its content description, matching the semantics
                // set on its modifier.
                Icon(
                    painter = painterResource(2131231361),
                    contentDescription = copyLabel,
                    modifier = iconModifier,
                    tint = if (!DarkMode.isEnabled()) AppColors.primaryText else AppColors.textOnDark
                )
            }
        }
    }

    @Composable
    fun showCard(
        content: (Context, CoroutineScope, String) -> Unit,
        scope: CoroutineScope,
        uiState: QuateTorSuccessState
    ) {
        // Captured at composition and held by the click lambda, which uses it later when the copy
        // icon is tapped.
        val context = LocalContext.current
        val colors = CardDefaults.outlinedCardColors(containerColor = MaterialTheme.colorScheme.surface)
        // Both branches use the same stroke width resource; only the outline color changes with
        // dark mode.
        val border = if (!DarkMode.isEnabled()) {
            BorderStroke(dimensionResource(2131166000), AppColors.outline)
        } else {
            BorderStroke(dimensionResource(2131166000), AppColors.outlineDark)
        }
        val modifier = k_2.c(Modifier).fillMaxWidth()
        val vertical = dimensionResource(2131165318)
        // Vertical padding reuses the dimension that the user info row uses for its end padding.
        Card(
            modifier = modifier.padding(horizontal = dimensionResource(2131166002), vertical = vertical),
            shape = RoundedCornerShape(dimensionResource(2131165659)),
            colors = colors,
            border = border
        ) {
            // The lambda reads uiState.userName.value when the icon is tapped, so the callback
            // receives the value current at tap time, while the text shows the value read at
            // composition.
            showUserInfo(uiState.userName.value) { content(context, scope, uiState.userName.value) }
        }
    }
}
