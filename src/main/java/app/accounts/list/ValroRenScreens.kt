/*
 * Builds the shipper-account screen. ValroRenScreen wraps everything in a themed scaffold:
 * BackButtonContent supplies the top bar and ValroRenBodyContent supplies the body. The top-bar
 * path ends in ValroRenSection, which shows a titled bar with a help button and, in dark theme
 * only, a divider under it. The body path ends in ValroRenContent, a scrolling centred column
 * holding an image, a title, an optional description, an account-type message and a Next button.
 * The flag, strings, navigation controller and view model are passed down unchanged until
 * ValroRenContent uses them for text choice and the button handler.
 */
package app.accounts.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.payment.charges.LabelCreatedPageTopBar
import app.ui.ThemedScaffoldHelper
import app.ui.TypedButton
import app.ui.delivery.SemanticsDescriptionSetter
import app.ui.delivery.SemanticsTextSetter
import app.ui.theme2.AppColors
import app.support.AutomationStrings
import app.support.dpToSp
import app.account3.HomeViewModel
import theme.isDarkTheme as isDarkMode
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import unnamed.ComposeTestTags
import unnamed.StringTagModifierUtils
import buttons.ButtonStyle

/**
 * Top-bar block reached through BackButtonContent; onInfoClick is handed through untouched to the
 * help button.
 */
@Composable
fun ValroRenSection(
    onInfoClick: () -> Unit
) {
    // Both labels come from joinWithUnderscore over the same localized strings that are shown, so
    // they follow the current locale.
    val pageInfoTitle = AutomationStrings.joinWithUnderscore(stringResource(R.string.shipper_account))
    val infoActionContentDesc = AutomationStrings.joinWithUnderscore(stringResource(
        R.string.info_help))
    Column(
        modifier = k_2.c(Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // The trailing slot lambda renders LabelTopBarContent, which places the help button inside
        // the bar drawn by LabelCreatedPageTopBar.
        LabelCreatedPageTopBar(
            stringResource(R.string.shipper_account),
            pageInfoTitle,
            {
                LabelTopBarContent(
                    infoActionContentDesc,
                    onInfoClick
                )
            }
        )

        // The divider is drawn only in dark theme; in light theme the column holds just the top
        // bar.
        if (isDarkMode()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(R.dimen.dimen_dp), color = AppColors.divider
            )
        }
    }
}

/**
 * navController goes to both the top bar and the body, while isExistingAccount, title, description
 * and homeViewModel go only to the body.
 */
@Composable
fun ValroRenScreen(
    navController: NavController,
    showSnackBar: Function3<*, *, *, *>,
    isExistingAccount:Boolean,
    title: String,
    description: String,
    homeViewModel: HomeViewModel
) {

    // The scaffold hands paddingValues to the content lambda, which forwards them to
    // ValroRenBodyContent.
    ThemedScaffoldHelper.showThemedScaffold(
        topBar = { BackButtonContent(navController) },
        content = { paddingValues ->
            ValroRenBodyContent(isExistingAccount,title, description, navController,homeViewModel,  paddingValues)
        }
    )
}

/**
 * A Box with content_padding holds a top-centred column that scrolls vertically when its items are
 * taller than the available height.
 */
@Composable
fun ValroRenContent(
    isExistingAccount:Boolean, title: String, description: String, navController: NavController, homeViewModel: HomeViewModel
) {
    // The scope belongs to this composition, so any coroutine launched in it by the Next handler
    // is cancelled when ValroRenContent leaves the composition.
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    Box(
        modifier = Modifier.fillMaxSize().padding(
            dimensionResource(R.dimen.content_padding)
        ),
        contentAlignment = Alignment.TopCenter
    ) {
        // The top padding comes after verticalScroll, so the padding_32_dp gap is part of the
        // scrolling content and scrolls away with it.
        Column(
            modifier = Modifier.lanvoTroWhitelist()
                .verticalScroll(rememberScrollState())
                .padding(top = dimensionResource(R.dimen.padding_32_dp))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // imageDescription both keys and feeds the two remembered semantics setters below, so
            // each setter is created once and reused across recompositions.
            val imageDescription = AutomationStrings.joinWithUnderscore("")
            // The image carries a localized content description and a test tag built from
            // content_description_shipper_account and the shipping_history_label text.
            Image(
                painter = painterResource(R.drawable.ic_shipping_history),
                contentDescription = AutomationStrings.joinWithUnderscore(
                    stringResource(
                        R.string.shipping_history_description
                    )
                ),
                modifier = ComposeTestTags.withTestTag(
                    R.string.content_description_shipper_account,
                    stringResource(R.string.shipping_history_label),
                    Modifier.fillMaxWidth()
                        .width(dimensionResource(R.dimen.pill_image_width))
                        .height(dimensionResource(R.dimen.dimen_16_dp))
                )
            )

            val bodyTitle = stringResource(R.string.bodytitle)

            // String.format puts title into the bodytitle resource; for example, a resource "Hello
            // %s" with title "Shop" gives "Hello Shop", while a resource without a placeholder
            // ignores title.
            val formattedTitle = String.format(bodyTitle, title)
            // Font size and line height come from the title dimension resources, which dpToSp
            // turns from dp values into sp.
            Text(
                text = formattedTitle,
                modifier = ComposeTestTags.withTestTag(
                    R.string.tag_shipper_account_title,
                    stringResource(R.string.shipper_account_body_tag),
                        k_2.b(
                            Modifier.lanvoTroMask()
                                .padding(top = dimensionResource(R.dimen.dimen_10_dp))
                                .semantics(false, remember(imageDescription) {
                                // remember keyed on imageDescription keeps one setter, rebuilt
                                // only when that value changes; passing false to semantics leaves
                                // descendants unmerged.
                                SemanticsDescriptionSetter(imageDescription, 3)
                            }))
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(R.dimen.title_text_size)),
                    lineHeight = dpToSp(dimensionResource(R.dimen.title_line_height))
                ),
            )

            // For an empty description this whole Text is left out, so it adds no padding, tag or
            // semantics.
            if (description.isNotEmpty()) {
                Text(
                    text = String.format(stringResource(R.string.info_layout), description),
                    modifier = ComposeTestTags.withTestTag(
                        R.string.tag_shipper_account_title,
                        stringResource(R.string.shipper_account_body_tag),
                            k_2.b(
                                Modifier.lanvoTroMask()
                                    .padding(top = dimensionResource(R.dimen.dimen_10_dp))
                                    .semantics(false, remember(imageDescription) {
                                    SemanticsTextSetter(imageDescription, 4)
                                }))
                    ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(R.dimen.body_text_size)),
                        lineHeight = dpToSp(dimensionResource(R.dimen.body_line_height))
                    )
                )
            }

            // true selects valroRenProviderText and false selects valroRenText, so the same layout
            // serves both account cases.
            val textId = if (isExistingAccount) R.string.valroRenProviderText else R.string.valroRenText
            Text(
                text = stringResource(textId),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_22_dp)),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(R.dimen.body_text_size)),
                    lineHeight = dpToSp(dimensionResource(R.dimen.body_line_height))
                ),
            )

            // The click handler comes from AlertViewModel and is rebuilt only when scope,
            // isExistingAccount, navController or homeViewModel changes, so ordinary
            // recompositions keep the same callback.
            TypedButton(
                label = stringResource(R.string.label_next),
                modifier = ComposeTestTags.withTestTag(
                    R.string.content_description_next_button, stringResource(R.string.label_next),
                    Modifier.padding(top = dimensionResource(R.dimen.dimen_20_dp))
                ),
                style = ButtonStyle.FILLED,
                icon = painterResource(R.drawable.ic_seleted_beam),
                onClick = remember(
                    scope,
                    isExistingAccount,
                    navController,
                    homeViewModel
                ) { AlertViewModel(isExistingAccount, scope, navController,homeViewModel) }
            )
        }
    }
}
