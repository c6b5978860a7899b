/*
 * Builds the home hub screen as a lazy list, drawing one section per config entry by matching the
 * entry's title against localized string resources. AppHubContent keeps an isExpanded flag and
 * passes it to OptionSelectAction for account and settings taps. When the screen resumes with that
 * flag set, it asks for an in-app rating and clears the flag. View-model state drives an error
 * alert. AnimatedBanner shows a QR code row; a tap logs the tap, may rewrite the stored thanks-up
 * cards setting, and then calls onDismiss.
 */
@file:JvmName("AppHubScreen")

package app.hub.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.forms.ShowErrorAlert
import app.hub.ui.renderSection as AccountSection
import app.hub.ui.AppHubContent.AppHubContent as SectionContentWrapper
import app.hub.ui.ContactPlaceholder.ContactButton
import app.profile3.MyQrCodeSection.MyQrCodeRow
import app.moremenu.actions.handleMoreMenuClick as OptionSelectAction
import app.moremenu.actions.trackHomeScreenView
import app.support.AppConfig
import app.support.OnResumeEffect
import app.account3.HomeViewModel
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.tracking.home.model.AppHubConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Unit

/**
 * Sections appear in list order. An entry whose title matches none of the five compared strings
 * renders nothing, and duplicate titles render twice. Because matching uses translated strings,
 * titles must come in the current locale.
 */
@Composable
fun AppHubContent(
    appHubConfig: List<AppHubConfig>,
    userDataPreference: UserDataPreference,
    navController: NavHostController,
    onProfileCardClicked: () -> Unit,
    onThanksUpsClicked: () -> Unit,
    onMyQrCodeClicked: () -> Unit,
    onSwitchEnvironmentClick: () -> Unit
) {
    // The view model comes from the nearest ViewModelStoreOwner, so its dialog state survives
    // recomposition.
    val homeViewModel: HomeViewModel = hiltViewModel()
    // The scope is cancelled when this composable leaves composition, and any logging jobs still
    // running from taps are cancelled with it.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Remembered across recompositions, so a true set by OptionSelectAction lasts until the
    // resume handler resets it.
    val isExpanded = remember { mutableStateOf(false) }

    // The Unit key runs tracking once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        trackHomeScreenView(userDataPreference)
    }
    // A resume with the flag still false does nothing, so the rating prompt only follows a resume
    // after the flag was set.
    OnResumeEffect(onResume = {
        if (isExpanded.value) {
            showInAppRating(userDataPreference)
            isExpanded.value = false
        }
    })

    // Reading the state's value subscribes this composable, so the alert appears or disappears as
    // the view model changes it. The setter reference lets the alert change the flag.
    if (homeViewModel.showErrorDialog.value) {
        ShowErrorAlert(
            stringResource(R.string.error), homeViewModel.pendingNickname.value,
            homeViewModel::setShowErrorDialog
        )
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .landScapeWrapContentWidth()
    ) {
        // Items have no key, so each item's identity is its position in appHubConfig.
        items(appHubConfig) { config ->
            if (config.title == stringResource(R.string.profile_card_title)) {
                ProfileCardSection(
                    Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.dimen_20dp),
                            top = dimensionResource(id = R.dimen.dimen_22dp),
                            end = dimensionResource(id = R.dimen.dimen_20dp)
                        ),
                    config,
                    {
                        // The caller's callback runs first and synchronously. Logging is launched
                        // afterwards and not awaited.
                        onProfileCardClicked()
                        coroutineScope.launch {
                            // The logger is built with the preference and then invoked as a
                            // function inside the coroutine.
                            ProfileMenuCtaLogger(
                                preference = userDataPreference
                            )()
                        }
                    }
                )
            } else if (config.title == stringResource(R.string.thanks_up)) {

                // True whenever the cards setting has been stored, even if it was stored as false.
                val hasThanksUpCardsValue = AppConfig.showThanksUpCards.value != null
                // Banner is limited to US locales; otherwise driven by the feature flag or the cards setting
                val isEnabled: Boolean = if(setOf("en_US", "es_US").contains(AppConfig.country)) {
                    // Example with country en_US and the flag off: if the setting is unset, the
                    // banner shows; if it is stored false, it hides; if it is stored true, it
                    // shows. With country de_DE, the banner is hidden whatever the flag or setting
                    // says.
                    if(AppConfig.isThanksUpEnabled.value) {
                        true
                    } else {
                        if(hasThanksUpCardsValue) AppConfig.showThanksUpCards.value ?:false else true
                    }
                } else {
                    false
                }

                // Passing onMyQrCodeClicked as onDismiss means every banner tap ends with the
                // caller's QR code callback.
                AnimatedBanner(
                    enabled = isEnabled,
                    coroutineScope,
                    userDataPreference = userDataPreference,
                    onDismiss = onMyQrCodeClicked
                )

            } else if (config.title == stringResource(id = R.string.account)) {
                // Account and settings sections share one handler, so both hand the same view
                // model, navigation, scope and expanded flag to OptionSelectAction.
                AccountSection(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.dimen_20dp),
                            end = dimensionResource(id = R.dimen.dimen_20dp)
                        ),
                    config = config,
                ) { option ->
                    OptionSelectAction(homeViewModel, context, option, navController, coroutineScope, userDataPreference, onThanksUpsClicked, isExpanded)
                }

            } else if (config.title == stringResource(id = R.string.settings)) {
                SectionContentWrapper(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.dimen_20dp),
                            end = dimensionResource(id = R.dimen.dimen_20dp)
                        ),
                    config = config,
                    onOptionClicked = { selectedOption ->
                        OptionSelectAction(
                            homeViewModel,
                            context,
                            selectedOption,
                            navController,
                            coroutineScope,
                            userDataPreference,
                            onThanksUpsClicked,
                            isExpanded
                        )
                    }
                )
            } else if (config.title == stringResource(id = R.string.contact_us)) {
                // Logging is launched before navigating and is not awaited, so the screen change
                // never waits for it.
                ContactButton(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            start = dimensionResource(id = R.dimen.dimen_20dp),
                            top = dimensionResource(id = R.dimen.dimen_12dp),
                            end = dimensionResource(id = R.dimen.dimen_20dp),
                            bottom = dimensionResource(id = R.dimen.dimen_20dp)
                        ),
                    onClick = {
                        coroutineScope.launch { WhatsNewAction(userDataPreference) }
                        navController.navigate(
                            Destination.WhatsNewScreen
                        )
                    }
                )
            }
        }
    }
}

/**
 * Visibility comes entirely from the enabled argument. This composable does not read the
 * eligibility rules itself.
 */
@Composable
fun AnimatedBanner(
    enabled: Boolean,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    userDataPreference: UserDataPreference
) {
    // Flipping enabled animates the row in or out instead of removing it at once.
    AnimatedVisibility(visible = enabled) {
        MyQrCodeRow(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.dimen_20dp),
                start = dimensionResource(id = R.dimen.dimen_20dp),
                end = dimensionResource(id = R.dimen.dimen_20dp)
            ),
            {
                // The tap is logged with the same logger as the profile card.
                coroutineScope.launch {
                    ProfileMenuCtaLogger(
                        preference = userDataPreference
                    )()
                }

                // With the flag on, an ROC event only ever writes false, and any other event
                // leaves the setting alone. In AppHubContent an enabled flag already forces the
                // banner on, so this write does not hide it there.
                if(AppConfig.isThanksUpEnabled.value) {
                    if(AppConfig.eventPrompts.value?.thanksUpCTA?.onEvent == ROC) {
                        AppConfig.setShowThanksUpCards(false)
                    }
                }else{
                    if(AppConfig.eventPrompts.value?.thanksUpCTA?.onEvent == ROC) {
                        // With the flag off, an ROC tap toggles the stored value, treating an
                        // unset value as shown.
                        AppConfig.setShowThanksUpCards(!(AppConfig.showThanksUpCards.value ?: true))
                    }
                }
                // Runs after any settings change and for every event type, so the callback fires
                // even when nothing was written.
                onDismiss()

            }
        )
    }
}
