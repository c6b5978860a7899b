/*
 * Builds the privacy consent screen in Compose. ConsentGate initializes the consent view model
 * once and hosts a themed scaffold. The title, body, save button and privacy link each attach a
 * semantics label and a test tag, both built from string resources. The save button runs
 * StartupNavigation in a coroutine to choose the next screen, and the link opens the privacy
 * policy and sends a log event once per display.
 */
@file:JvmName("PrivacyComposables")
package app.ui.lambdas

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import app.nav.Logger2
import app.settings.ConsentSettingViewModel
import app.support.AutomationStrings
import app.support.dpToSp
import theme.DarkThemeChecker
import app.ui.ThemedScaffoldHelper
import app.ui.AppButton as ActionButton
import buttons.ButtonStyle
import app.ui.theme2.AppColors
import app.ui.theme2.AppTheme
import kotlinx.coroutines.launch

@Composable
public fun ConsentGate(
    context: Context,
    navController: NavController,
    viewmodel: ConsentSettingViewModel
) {
    // Keyed on Unit, so initialize runs once when the gate enters composition and again only if it
    // leaves and re-enters, not on each recomposition.
    LaunchedEffect(Unit) {
        viewmodel.initialize(context)
    }
    AppTheme(false) {
        // StartupContentLambda is built with the same context, controller and view model and is
        // then called with the argument the scaffold passes to its content slot.
        ThemedScaffoldHelper.showThemedScaffold(
            topBar = { ConsentTopBar() },
            content = { StartupContentLambda(context, navController, viewmodel)(it) }
        )
    }
}

@Composable
fun PrivacyTitle() {
    // The visible title and its semantics label come from the same string resource, and the label
    // is its joinWithUnderscore form.
    val label: String = stringResource(2131825004)
    val privacytitleSemanticsdescription: String = AutomationStrings.joinWithUnderscore(label)

    Text(
        text = stringResource(2131825004),
        style = MaterialTheme.typography.titleSmall.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight(400),
            lineHeight = dpToSp(dimensionResource(2131165450))
        ),
        modifier = Modifier
            .padding(bottom = dimensionResource(2131165317))
            .semantics(false) {
                // Semantics blocks are not composable, so stringResource cannot be called here;
                // the label is resolved during composition and captured.
                o1.E_2.i(privacytitleSemanticsdescription, this)
            }
            .testTag(
                AutomationStrings.appendSuffix(stringResource(2131826254), stringResource(2131822098))
            ),
        color = if (DarkThemeChecker.isDark()) AppColors.darkThemeText else AppColors.titleText,
    )
}

@Composable
fun PrivacyBody() {



    val label: String = stringResource(2131825006)
    val privacybodySemanticsDescription: String = AutomationStrings.joinWithUnderscore(label)

    // The color is chosen from DarkThemeChecker on each recomposition: darkThemeText when it
    // reports dark, bodyText otherwise.
    Text(
        text = privacybodySemanticsDescription,
        style = MaterialTheme.typography.bodyLarge.copy(
            fontSize = dpToSp(dimensionResource(2131165273)),
            lineHeight = dpToSp(dimensionResource(2131165444))
        ),
        modifier = Modifier
            .padding(
                top = dimensionResource(2131165315),
                end = dimensionResource(2131165390),
                bottom = dimensionResource(2131165390)
            )
            .semantics(false) {
                // This uses the same capture pattern as the title: the label is resolved in
                // composition and only read inside the semantics block.
                o1.E_2.i(privacybodySemanticsDescription, this)
            }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131826271), "")),
        color = if (!DarkThemeChecker.isDark()) AppColors.bodyText else  AppColors.darkThemeText
    )
}

@Composable
fun ConsentSaveButton(
    navController: NavController,
    consentSettingViewModel: ConsentSettingViewModel
) {
    // The semantics label and the visible button text come from two different string resources.
    val privacytitleSemanticsdescription: String = stringResource(2131822150)
    val appendedLabel: String = AutomationStrings.joinWithUnderscore(privacytitleSemanticsdescription)
    // The scope is tied to this composable, so leaving composition cancels a navigation run that
    // is in progress.
    val scope = rememberCoroutineScope()
    // The remember call keeps the in-progress flag across recompositions; without it a
    // recomposition would reset the flag to false and let a second run start.
    val running = remember { mutableStateOf(false) }
    // The click only launches a coroutine; navigation waits for the view model to load and the
    // repository to sync, and taps are ignored while a run is in progress.
    ActionButton(
        text = stringResource(2131826800),
        modifier = Modifier
            .padding(bottom = dimensionResource(2131165317))
            .consentButtonSemanticsContract(appendedLabel)
            ,
        style = ButtonStyle.FILLED,
        onClick = {
            if (!running.value) {
                // The flag is set before launch, so a second tap that arrives before the coroutine
                // starts is already rejected.
                running.value = true
                scope.launch {
                    try {
                        // Each accepted tap builds a new StartupNavigation from the view model and
                        // controller passed to this composable.
                        StartupNavigation(consentSettingViewModel, navController).run()
                    } finally {
                        // Because this is a finally block, the flag is cleared whether run
                        // returns, throws or is cancelled, so the button does not stay locked.
                        running.value = false
                    }
                }
            }
        },
        icon = painterResource(2131231406)
    )
}

@Composable
fun PrivacyLinkRow(navController: NavController) {
    // The link text and its label share one resource, and the label is its joinWithUnderscore
    // form.
    val privacytitleSemanticsdescription: String = stringResource(2131825006)
    val appendedLabel: String = AutomationStrings.joinWithUnderscore(privacytitleSemanticsdescription)
    // Sent from an effect keyed on Unit, so it is sent once per display, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        Logger2.log("Northwind Privacy Preference").send()
    }
    Text(
        text = stringResource(2131825006),
        modifier = Modifier
            .clickable {
                navigateToPrivacyPolicy(navController)
            }
            .padding(top = dimensionResource(2131165317), bottom = dimensionResource(2131165317))
            .privacyLinkSemanticsContract(appendedLabel),

            style = MaterialTheme.typography.titleMedium.copy(
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        )
    )
}

@Composable
private fun Modifier.privacyLinkSemanticsContract(appendedLabel: String): Modifier {
    return this
        .semantics(false) {
            o1.E_2.i(appendedLabel, this)
        }
        .testTag(
            AutomationStrings.appendSuffix(stringResource(2131826242), stringResource(2131825006))
        )
}

/**
 * This has the same shape as the link contract and shares the first resource of the tag, but it
 * takes a different second resource, so the two tags are built from different parts.
 */
@Composable
private fun Modifier.consentButtonSemanticsContract(appendedLabel: String): Modifier {
    return this
        .semantics(false) {
            o1.E_2.i(appendedLabel, this)
        }
        .testTag(
            AutomationStrings.appendSuffix(stringResource(2131826242), stringResource(2131826799))
        )
}
