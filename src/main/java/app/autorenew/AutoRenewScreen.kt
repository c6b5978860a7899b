/*
 * Renders the auto-renewal screen and turns the view model's dialog state into a loading dialog, a
 * snackbar, or a snackbar followed by navigating back. AutoRenewScreen lays out a scaffold whose
 * top bar comes from AutoRenewActions, then a scrolling column of a card, date texts, bullet rows,
 * two tappable link rows and two actions. It passes the view model, nav controller, preferences
 * model and one remembered coroutine scope down to the children. ContinueButton and
 * RenewalSettingsSection launch suspend view model calls in that scope. The screen reacts to the
 * dialogState values that come out of them when it recomposes. BulletItem and AnnotatedLinkText
 * share the same bullet row layout and text style, and only AnnotatedLinkText opens a URL when
 * tapped.
 */
package app.autorenew

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil3.compose.k_2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support.AutomationStrings as A11yText
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.DateTimeUtil
import app.support.ErrorMessageTables
import app.support.TextUnits as TextUnitUtil
import app.support.LocaleConfig as LocaleUtil
import app.util.StringChecks as StringUtil
import app.membership.autorenewal.AutoRenewalViewModel
import app.ui.AppButton as ActionButton
import app.ui.AppScaffold
import app.ui.LoadingDialog
import app.ui.AppTopBar
import buttons.ButtonStyle as ButtonType
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors
import app.screen.compose.DataStateHandler

/**
 * expirationDate reaches the UI in two forms: it is passed raw into the first date text and, after
 * reformatting, into the heading above the bullet list.
 */
@Composable
fun AutoRenewScreen(
    navController: NavHostController,
    showSnackbar: (message: String, duration: SnackbarDuration, actionLabel: String?) -> Unit,
    viewModel: AutoRenewalViewModel,
    model: PreferencesDataModel,
    expirationDate: String
) {
    // Parses and formats with the same "MM/dd/yyyy" pattern under the en_US locale, and the result
    // feeds only the heading string. The notice text below still receives the unformatted
    // expirationDate.
    val formattedDate = DateTimeUtil.formatDateWithLocale(
        "MM/dd/yyyy",
        2,
        "MM/dd/yyyy",
        expirationDate,
        locale = LocaleUtil.toLocale("en_US")
    )

    val context = LocalContext.current
    // Read during composition, so the loading, error and success branches below are re-evaluated
    // each time this screen recomposes with a new dialog state.
    val state = viewModel.dialogState.value
    val yesButton = stringResource(R.string.yes)
    // One scope shared by the top bar, the continue button and the settings link. Coroutines
    // launched from their clicks belong to this composition and are cancelled when the screen
    // leaves it.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the screen-view event is logged once each time the screen enters
    // composition, not on every recomposition. The user data it reports is whatever userDataState
    // holds at that moment.
    LaunchedEffect(Unit) {
        val properties = AnalyticsMapper.buildScreenViewParams(
            viewModel.userDataState.value,
            "MCPremiumRenew/AutoRenew",
            "MC Premium - Auto Renew - Screen",
            "MCPremium",
            null,
            null
        )
        Analytics.logEvent(
            "MC Premium - Auto Renew - Screen",
            properties
        )
    }

    // The content lambda applies the scaffold's paddingValues, so the scrolling column starts
    // below the top bar rather than under it.
    AppScaffold(
        topBar = {
            AutoRenewActions(viewModel, navController, scope, model)
        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            val bottomPadding = dimensionResource(2131166000 - 42)
            // Padding is applied after verticalScroll, so it insets the scrolled content inside
            // the viewport instead of shrinking the scroll area itself.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = dimensionResource(2131165318),
                        end = dimensionResource(2131165318),
                        bottom = bottomPadding
                    ),
            ) {
                // Only one of loading, error or complete is acted on, and loading takes
                // precedence. LoadingDialog ignores dismiss requests, so the user cannot close it
                // until state.loading turns false.
                if (state.loading) {
                    LoadingDialog(onDismissRequest = {})
                } else if (state.error) {
                    // Keyed on Unit, so the error snackbar shows once per entry into the error
                    // state rather than on every recomposition while error stays true.
                    LaunchedEffect(Unit) {
                        // The third argument carries a status word rather than a user-facing
                        // label. "failed" here matches the status the success branch uses when an
                        // error code is present.
                        showSnackbar(
                            ErrorMessageTables.getErrorMessage(context, state.errorCode),
                            SnackbarDuration.Short,
                            "failed"
                        )
                    }
                } else if (state.success) {
                    // message and status are chosen during composition and captured by the effect
                    // below. They keep the values they had when the success branch first entered
                    // composition.
                    var message = ""
                    var status = ""
                    // A present error code means the update failed
                    if (StringUtil.hasText(state.errorCode)) {
                        message = ErrorMessageTables.getErrorMessage(context, state.errorCode)
                        status = "failed"
                    } else {
                        // stringResource can only be called from composition, so the success text
                        // is resolved here and not inside the LaunchedEffect.
                        message = stringResource(2131826238)
                        status = "success"
                    }
                    // Runs once when the success branch enters composition: it shows the snackbar,
                    // then pops the back stack. If success arrives with a non-blank errorCode, the
                    // mapped error message is shown with status "failed" and the screen still
                    // closes.
                    LaunchedEffect(Unit) {
                        showSnackbar(message, SnackbarDuration.Short, status)
                        navController.popBackStack()
                    }
                }

                val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
                // Only the border colour depends on the theme. Its width resource is the same in
                // both branches.
                val border = if (!isAppInDarkTheme()) {
                    BorderStroke(dimensionResource(2131166000), AppColors.cardBorder)
                } else {
                    BorderStroke(dimensionResource(2131166000), AppColors.cardBorderDark)
                }
                // The card's only content is the yes string resolved at the top of the screen.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(2131165318),
                            top = dimensionResource(2131165318),
                            end = dimensionResource(2131165318)
                        ),
                    shape = RoundedCornerShape(dimensionResource(2131165659)),
                    colors = cardColors,
                    border = border
                ) {
                    Text(text = yesButton)
                }

                // Formats its string with the raw expirationDate, unlike the later heading, which
                // uses formattedDate.
                Text(
                    text = stringResource(2131824322, expirationDate),
                    modifier = Modifier.padding(
                        start = dimensionResource(2131165317),
                        top = dimensionResource(2131166002)
                    ),
                    color = if (isAppInDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondary,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = TextUnitUtil.dpToSp(dimensionResource(2131165660)),
                        fontWeight = FontWeight(400),
                        lineHeight = TextUnitUtil.dpToSp(dimensionResource(2131165452))
                    )
                )

                // Shown only while the view model's showAutoRenewNotice flag is true. It uses the
                // warning colour in both themes.
                if (viewModel.showAutoRenewNotice.value) {
                    Text(
                        text = stringResource(2131824970),
                        modifier = Modifier.padding(
                            start = dimensionResource(2131165317),
                            top = dimensionResource(2131166002)
                        ),
                        color = AppColors.warning,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = TextUnitUtil.dpToSp(dimensionResource(2131165660)),
                            fontWeight = FontWeight(400),
                            lineHeight = TextUnitUtil.dpToSp(dimensionResource(2131165452))
                        )
                    )
                }

                Text(
                    text = stringResource(2131821125, formattedDate),
                    modifier = Modifier.padding(
                        start = dimensionResource(2131165318),
                        top = dimensionResource(2131165318)
                    ),
                    color = if (isAppInDarkTheme()) AppColors.textOnDark else AppColors.textPrimary,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = TextUnitUtil.dpToSp(dimensionResource(2131165277)),
                        fontWeight = FontWeight(500),
                        lineHeight = TextUnitUtil.dpToSp(dimensionResource(2131165452))
                    )
                )

                // Four fixed bullet rows, rendered in this order and without click handling.
                BulletItem(stringResource(2131821126))
                BulletItem(stringResource(2131821132))
                BulletItem(stringResource(2131821129))
                BulletItem(stringResource(2131821127))

                // The "link" annotation covers the styled label, the inline icon and the trailing
                // string until pop(). The same address is also passed separately as fullLink
                // below, and that is the value opened on tap, so changing the link means changing
                // both.
                val membershipText = buildAnnotatedString {
                    append(stringResource(2131821128))
                    append(" ")
                    pushStringAnnotation(
                        "link",
                        "https://www.parcel-service.example/ppc/ppc.html/preferencePage/mychoicePreference/membership?loc=en_US"
                    )
                    withStyle(
                        SpanStyle(
                            color = if (isAppInDarkTheme()) AppColors.linkDark else AppColors.link,
                            fontWeight = FontWeight.SemiBold,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(stringResource(2131821131))
                    }
                    // The id "inlineContent" must match a key in the map given to
                    // AnnotatedLinkText. Compose displays the alternate text "[icon]" when no
                    // entry with that id exists.
                    appendInlineContent("inlineContent", "[icon]")
                    append(stringResource(2131824783))
                    // Closes the link annotation so nothing appended afterwards would fall inside
                    // it.
                    pop()
                }
                AnnotatedLinkText(
                    LocalContext.current,
                    membershipText,
                    "https://www.parcel-service.example/ppc/ppc.html/preferencePage/mychoicePreference/membership?loc=en_US",
                    mapOf(
                        "inlineContent" to InlineTextContent(
                            Placeholder(
                                TextUnitUtil.dpToSp(dimensionResource(2131165271)),
                                TextUnitUtil.dpToSp(dimensionResource(2131165274)),
                                PlaceholderVerticalAlign.AboveBaseline
                            )
                        ) {
                            Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null)
                        }
                    )
                )

                // Unlike the membership text, this builder has no pop(), so the link annotation
                // runs to the end of the built string, trailing text included.
                val termsText = buildAnnotatedString {
                    append(stringResource(2131826231))
                    append(" ")
                    pushStringAnnotation(
                        "link",
                        "https://www.parcel-service.example/assets/resources/media/en_US/mychoice_service_terms.pdf"
                    )
                    withStyle(
                        SpanStyle(
                            color = if (isAppInDarkTheme()) AppColors.linkDark else AppColors.link,
                            fontWeight = FontWeight.SemiBold,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(stringResource(2131826334))
                    }
                    appendInlineContent("inlineContent", "[icon]")
                    append(stringResource(2131824783))
                }
                // Same as the membership row except that the icon placeholder aligns to the top of
                // the line instead of above the baseline.
                AnnotatedLinkText(
                    LocalContext.current,
                    termsText,
                    "https://www.parcel-service.example/assets/resources/media/en_US/mychoice_service_terms.pdf",
                    mapOf(
                        "inlineContent" to InlineTextContent(
                            Placeholder(
                                TextUnitUtil.dpToSp(dimensionResource(2131165271)),
                                TextUnitUtil.dpToSp(dimensionResource(2131165274)),
                                PlaceholderVerticalAlign.Top
                            )
                        ) {
                            Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null)
                        }
                    )
                )

                // The continue button comes before the settings link, so enabling renewal is the
                // first action under the terms.
                ContinueButton(viewModel, model, scope)

                RenewalSettingsSection(viewModel, navController, scope)
            }
        }
    }

}


/**
 * Renders a centred, underlined text that acts as a button. Tapping it launches disableAutoRenewal
 * in the caller's scope, and any result shows up through the dialog state the screen observes.
 */
@Composable
fun RenewalSettingsSection(
    viewModel: AutoRenewalViewModel,
    navController: NavHostController,
    scope: CoroutineScope
) {
    // Label and description come from the same string resource. The description goes through
    // A11yText.clean and replaces the visible text for accessibility services through semantics.
    val description = A11yText.clean(stringResource(2131821261))
    val label = stringResource(2131821261)
    val style = MaterialTheme.typography.titleMedium.copy(
        color = if (isAppInDarkTheme()) AppColors.textOnDark else AppColors.textPrimary
    )
    Text(
        text = label,
        modifier = Modifier
            .padding(top = dimensionResource(2131165379), bottom = dimensionResource(2131165381))
            .fillMaxWidth()
            .clickable { scope.launch { viewModel.disableAutoRenewal() } }
            .semantics { contentDescription = description }
            .testTag(A11yText.join(stringResource(2131821264), stringResource(2131826242))),
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = style
    )

}


/**
 * A filled button that launches enableAutoRenewal with the preferences model in the scope passed
 * in. Its progress and outcome show up through the screen's dialog state handling.
 */
@Composable
fun ContinueButton(
    viewModel: AutoRenewalViewModel,
    model: PreferencesDataModel,
    coroutineScope: CoroutineScope
) {
    val description = A11yText.clean(stringResource(2131825440))
    val modifier = Modifier
        .padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165390),
            end = dimensionResource(2131165318)
        )
        .semantics { contentDescription = description }
        .testTag(A11yText.join(stringResource(2131825449), stringResource(2131826242)))
    ActionButton(
        text = stringResource(2131821117),
        modifier = modifier,
        buttonType = ButtonType.FILLED,
        onClick = {
            coroutineScope.launch { viewModel.enableAutoRenewal(model) }
        },
        icon = painterResource(2131231406),
        iconContentDescription = A11yText.join(stringResource(2131825449), stringResource(2131826252)),
        iconTestTag = A11yText.join(stringResource(2131825449), stringResource(2131826271))
    )
}

/**
 * A bullet row whose whole text opens fullLink when tapped. The annotations inside text are not
 * read here, and any inline placeholder resolves against the inlineContent map.
 */
@Composable
fun AnnotatedLinkText(
    context: Context,
    text: AnnotatedString,
    fullLink: String,
    inlineContent: Map<String, InlineTextContent>
) {
    // text.text includes the alternate text of each inline placeholder, so the string given to
    // A11yText.clean contains "[icon]" wherever an icon was appended.
    val description = A11yText.clean(text.text)
    Row(
        modifier = Modifier.padding(
            horizontal = dimensionResource(2131165659),
            vertical = dimensionResource(2131166002)
        )
    ) {
        // The bullet sits in its own Text so that, inside the Row, wrapped lines of the body stay
        // aligned to the right of the glyph.
        Text("•", modifier = Modifier.padding(end = dimensionResource(2131166002)))
        // Line height and font size come from dimension resources converted to sp, keeping this
        // row's text metrics the same as BulletItem's.
        val lineHeight = TextUnitUtil.dpToSp(dimensionResource(2131165317))
        val fontSize = TextUnitUtil.dpToSp(dimensionResource(2131165862))
        Text(
            text = text,
            modifier = k_2.c(
                Modifier
                    .padding(top = dimensionResource(2131165664))
                    .semantics { contentDescription = description }
                    .testTag(A11yText.join(text.text, stringResource(2131826254)))
                    .clickable {
                        // Starts an ACTION_VIEW intent for fullLink with the context the caller
                        // passed in, and does so whichever part of the text was tapped.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fullLink)))
                    }
            ),
            inlineContent = inlineContent,
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (!isAppInDarkTheme()) AppColors.textSecondary else AppColors.textOnDark,
                fontSize = fontSize,
                fontWeight = FontWeight.Normal,
                lineHeight = lineHeight
            )
        )
    }
}

/**
 * Same row layout, metrics and colours as AnnotatedLinkText, but for plain text and with no click
 * handling.
 */
@Composable
fun BulletItem(text: String) {
    val description = A11yText.clean(text)
    Row(
        modifier = Modifier.padding(
            horizontal = dimensionResource(2131165659),
            vertical = dimensionResource(2131166002)
        )
    ) {
        Text("•", modifier = Modifier.padding(end = dimensionResource(2131166002)))
        val lineHeight = TextUnitUtil.dpToSp(dimensionResource(2131165317))
        val fontSize = TextUnitUtil.dpToSp(dimensionResource(2131165862))
        Text(
            text = text,
            modifier = k_2.c(
                Modifier
                    .padding(top = dimensionResource(2131165664))
                    .semantics { contentDescription = description }
                    .testTag(A11yText.join(text, stringResource(2131826254)))
            ),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (!isAppInDarkTheme()) AppColors.textSecondary else AppColors.textOnDark,
                fontSize = fontSize,
                fontWeight = FontWeight.Normal,
                lineHeight = lineHeight
            )
        )
    }
}

/**
 * Builds the top bar with a navigation action that pops the back stack, plus a divider shown only
 * in the dark theme.
 */
@Composable
fun AutoRenewActions(
    viewModel: AutoRenewalViewModel,
    navController: NavController,
    coroutineScope: CoroutineScope,
    preferencesDataModel: PreferencesDataModel
) {
    Column(modifier = k_2.c(Modifier)) {
        val icon = painterResource(2131231331)
        val iconDescription = stringResource(2131824020)
        // The cleaned title is passed both as the visible title and as the title's content
        // description.
        val title = A11yText.clean(stringResource(2131821144))
        val subtitle = A11yText.clean(stringResource(2131824021))
        val actionLabel = stringResource(2131821145)
        // actionLabel and actionDescription are used only as test tags on the bar, not as visible
        // text.
        val actionDescription = stringResource(2131824022)
        AppTopBar(
            cntDescTitle = title,
            subtitle = subtitle,
            icon = icon,
            title = title,
            navigationContentDescription = iconDescription,
            onNavigationPressed = { navController.popBackStack() },
            testTag = actionLabel,
            testTagTitle = actionDescription
        )
        // The divider is drawn only in the dark theme, using the shared hairline width resource
        // and the dark divider colour.
        if (isAppInDarkTheme()) {
            HorizontalDivider(
                Modifier.fillMaxWidth(),
                dimensionResource(2131166000),
                AppColors.dividerDark
            )
        }
    }

}
