/*
 * Renders the delivery-preferences card of a profile screen in Jetpack Compose, together with the
 * analytics and navigation helpers its actions rely on. PreferenceCard chooses between a fixed
 * list of five sections and PreferenceScreen, which shows each section only when the record's
 * subcategory list holds that section's code and adds the package-upgrade card for US addresses.
 * Each section reads the nullable PreferencesDataModel and the known-user flag to pick a label, a
 * description, accessibility text and test tags. It lays them out as a header-and-description
 * column beside an underlined action text, which appears only when the view model's
 * showEditOptions state or edit config is on. Clicks build action objects or call
 * handleOptionClick, and the functions at the end serialize parts of the record to JSON with
 * Jackson before navigating to typed destinations.
 */
package app.preferences.ui

import android.net.Uri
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.LanvoTro
import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ADLDestination
import com.galberio.mobile.android.navigation.destination.DalleNorDestination
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorData
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelDataState
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelType
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.sysator.PreferenceViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AutomationStrings
import app.support.dpToSp
import tracking.AnalyticsTracker
import theme.isDarkTheme
import app.ui.theme2.AppColors
import app.util.hasValue
import analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

/**
 * This renders the delivery-options action as an underlined text button. A click opens the
 * alternate delivery location, profile creation for a user without a profile, or the sheet for one
 * not signed in.
 */
@Composable
fun ActionButton(
    textResId: Int,
    openBottomSheet: () -> Job,
    viewModel: PreferenceViewModel,
    isKnownUser: Boolean,
    accessPointPreference: String,
    coroutineScope: CoroutineScope,
    navController: NavController,
    btnDesc: String,
    preferencesRecord: PreferencesDataModel?,
    btnTestTag: String
) {
    // The click label pairs the button text with the delivery-options string, and the semantics
    // block below replaces the spoken text with btnDesc. The resource id textResId, not its
    // resolved text, is handed to the click action; trackAdlSelectionEvent at the end of this file
    // likewise branches on the R.string.add and R.string.e_edit ids. Each click builds a fresh
    // ContinueActionFunction0 and invokes it at once, with the NavController cast to
    // NavHostController.
    Text(
        text = stringResource(textResId),
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.space_2))
            .clickable(
                onClickLabel = "${stringResource(textResId)} ${stringResource(R.string.delivery_options)}",
                role = Role.Button,
                onClick = {
                    ContinueActionFunction0(viewModel, { openBottomSheet() }, isKnownUser, accessPointPreference, preferencesRecord, coroutineScope, navController as androidx.navigation.NavHostController, textResId).invoke()
                }
            )
            .semantics {
                contentDescription = btnDesc
            }
            .testTag(btnTestTag),
        color = if (isDarkTheme()) {
            AppColors.PrimaryTextDark
        } else {
            AppColors.PrimaryText
        },
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_button))
        )
    )
}

/**
 * Header of the delivery-preference row. Its visible text and spoken text both come from
 * delivery_options, while its test tag joins the delivery_options_tag and text_tag resources, so
 * the tag does not depend on the localized wording.
 */
@Composable
fun HelpLink() {
    val description = AutomationStrings.joinWithUnderscore(stringResource(R.string.delivery_options))
    Text(
        text = stringResource(R.string.delivery_options),
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.space_2),
                bottom = dimensionResource(R.dimen.space_1_half)
            )
            .semantics {
                contentDescription = description
            }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.delivery_options_tag),
                    stringResource(R.string.text_tag)
                )
            ),
        color = if (isDarkTheme()) {
            AppColors.PrimaryTextDark
        } else {
            AppColors.PrimaryText
        },
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
            textAlign = TextAlign.Center,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_title))
        )
    )
}

/**
 * Shows the delivery-preference row. The label is Add with a generic description unless the user
 * is known and the record carries a deliveryPreference code; then it is Edit, with a description
 * chosen by that code. A divider follows under the conditions given further down.
 */
@Composable
fun DeliveryPreferenceSection(
    navController: NavController,
    isKnownUser: Boolean,
    preferencesRecord: PreferencesDataModel?,
    coroutineScope: CoroutineScope,
    viewModel: PreferenceViewModel,
    openBottomSheet: () -> Job
) {
    // Remembered across recompositions of this section; the LaunchedEffect below reads it and
    // clears it.
    var isClicked by remember { mutableStateOf(false) }

    // Read from the view model's state so that a change in uiState restarts the LaunchedEffect
    // below; the value is used only as an effect key.
    val activity = viewModel.uiState.value
    // The empty start value is overwritten right below from the record.
    var preferenceOption = ""
    // These are the Add-mode accessibility text and test tag; the Edit branch swaps in editBtnUid
    // and editBtnDes.
    var btnDes = AutomationStrings.joinWithUnderscore(stringResource(R.string.delivery_options))
    var btnUid = AutomationStrings.appendSuffix(
        stringResource(R.string.delivery_options_tag),
        stringResource(R.string.add_button_tag)
    )
    // editBtnDes is built from the same string as btnDes, so between Add and Edit only the test
    // tag actually changes.
    val editBtnDes = AutomationStrings.joinWithUnderscore(stringResource(R.string.delivery_options))
    val editBtnUid = AutomationStrings.appendSuffix(
        stringResource(R.string.delivery_options_tag),
        stringResource(R.string.edit_button_tag)
    )

    // Get delivery preference option
    preferenceOption = preferencesRecord?.getEnrollmentsInfoResponse?.packageDeliveryOptions?.deliveryPreference ?: ""

    // When the record or any step of the chain is null, the option is "" and the Add branch is
    // taken.
    val desc: String
    val buttonText: Int
    // Worked cases: a known user with "02" gets add_to_delivery_note and the e_edit label; a known
    // user with any other non-empty code gets the generic add_delivery_preferences text but still
    // e_edit; an unknown user gets Add and the generic text even if a code is present.
    if (preferenceOption.isEmpty() || !isKnownUser) {
        desc = stringResource(R.string.add_delivery_preferences)
        buttonText = R.string.add
    } else {
        desc = when (preferenceOption) {
            "01" -> stringResource(R.string.add_to_alternate_address)
            "02" -> stringResource(R.string.add_to_delivery_note)
            else -> stringResource(R.string.add_delivery_preferences)
        }
        btnUid = editBtnUid
        buttonText = R.string.e_edit
        btnDes = editBtnDes
    }
    // The action text is shown when either showEditOptions or the config's isEditEnabled() is
    // true. The same value is also an effect key, so toggling it restarts the effect.
    val shouldShowDropDownOnBottom = viewModel.showEditOptions.value || viewModel.preferencesConfig.isEditEnabled()

    // The effect restarts whenever uiState, the visibility flag or refreshTrigger changes. It
    // navigates only when the remembered flag is set, the user is known and a record exists, and
    // it clears the flag first so that a later restart with the same values does not navigate
    // again.
    LaunchedEffect(activity, shouldShowDropDownOnBottom, viewModel.refreshTrigger.value) {
        if (isClicked && isKnownUser && preferencesRecord != null) {
            isClicked = false
            navigateToJalviRix(preferencesRecord, navController, viewModel)
        }
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        // With weight(1f) the column takes the width left over after the action text, which keeps
        // the action at the row's end. mergeDescendants makes accessibility services read the
        // header and description as one node.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .weight(1f)
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(R.string.delivery_options_tag),
                        stringResource(R.string.section_tag)
                    )
                )
        ) {
            HelpLink()
            AdlDescription(desc)
        }
        // preferenceOption is handed to ActionButton as its accessPointPreference argument.
        if (shouldShowDropDownOnBottom) {
            ActionButton(
                buttonText,
                openBottomSheet,
                viewModel,
                isKnownUser,
                preferenceOption,
                coroutineScope,
                navController,
                btnDes,
                preferencesRecord,
                btnUid
            )
        }
    }
    // The divider is shown when the record has subcategory "016" or "005", the same codes
    // PreferenceScreen uses to show VacationSection, or when isDispatchLocationsChanged is false.
    // In that case PreferenceCard always uses its fixed list, where VacationSection comes next.
    val subcategories = preferencesRecord?.subcategoryResponse?.subcategories
    if (PreferenceViewModel.hasSubcategory("016", subcategories) ||
        PreferenceViewModel.hasSubcategory("005", preferencesRecord?.subcategoryResponse?.subcategories) ||
        !viewModel.isDispatchLocationsChanged.value
    ) {
        HorizontalDivider(
            modifier = Modifier.padding(end = dimensionResource(R.dimen.space_2)),
            thickness = dimensionResource(R.dimen.divider_thickness),
            color = if (!isDarkTheme()) AppColors.Outline else AppColors.OutlineDark
        )
    }
}

/**
 * Secondary-colored text under HelpLink. It sets no content description or test tag of its own, so
 * its text is read as part of the merged column.
 */
@Composable
fun AdlDescription(adlText: String) {
    Text(
        adlText, color = if (isDarkTheme()) AppColors.SecondaryTextDark else
            AppColors.SecondaryText,
        style = MaterialTheme.typography.bodySmall.copy(
            fontWeight = FontWeight.Normal,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_body))
        ),
        modifier = Modifier.padding(
            end = dimensionResource(R.dimen.space_2),
            bottom = dimensionResource(R.dimen.space_2)
        )
    )
}

/**
 * This renders the leave-at action: it opens the driver instructions (where packages are left),
 * profile creation for a user without a profile, or the sheet for one not signed in. It is limited
 * to one line so the right-aligned label does not wrap.
 */
@Composable
fun SelectButton(
    btnText: String,
    viewModel: PreferenceViewModel,
    openBottomSheet: () -> Job,
    navController: NavController,
    isKnownUser: Boolean,
    preferencesRecord: PreferencesDataModel?,
    btnDesc: String,
    btnTestTag: String,
    coroutineScope: CoroutineScope
) {
    // isEdit holds only when the caller passes exactly the resolved e_edit string; LeaveAtSection
    // passes that string in its Edit state.
    val isEdit = btnText == stringResource(R.string.e_edit)
    // Each click builds a PreferencesNavigationAction carrying isEdit and invokes it at once.
    Text(
        text = btnText,
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.space_2))
            .clickable(
                onClickLabel = "$btnText ${stringResource(R.string.driver_instructions)}",
                role = Role.Button,
                onClick = {
                    PreferencesNavigationAction(viewModel, { openBottomSheet() }, navController, isKnownUser, preferencesRecord, coroutineScope, isEdit).invoke()
                }
            )
            .semantics {
                contentDescription = btnDesc
            }
            .testTag(btnTestTag),
        color = if (isDarkTheme()) {
            AppColors.PrimaryTextDark
        } else {
            AppColors.PrimaryText
        },
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Right,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_button))
        )
    )
}

/**
 * This renders the vacation action. Where the preferences follow the enrollment's subcategories, a
 * click opens the delivery hold (the sheet for a user not signed in); elsewhere profile creation.
 */
@Composable
fun ConfirmButton(
    btnText: String,
    btnDesc: String,
    btnTestTag: String,
    openBottomSheet: () -> Job,
    viewModel: PreferenceViewModel,
    preferencesRecord: PreferencesDataModel?,
    navController: NavController
) {
    // Read at composition and captured by the click lambda, so a click uses the value from the
    // latest composition rather than a fresh read.
    val isDispatchLocationsChanged = viewModel.isDispatchLocationsChanged.value
    // rememberCoroutineScope ties any coroutine the action launches to this composable; such
    // coroutines are cancelled when it leaves the composition.
    val composerContext = rememberCoroutineScope()

    Text(
        text = btnText,
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.space_2))
            .clickable(
                onClickLabel = "$btnText ${stringResource(R.string.vacation_button)}",
                role = Role.Button,
                onClick = {
                    ContinueAction(isDispatchLocationsChanged, viewModel, { openBottomSheet() }, preferencesRecord, navController as androidx.navigation.NavHostController, composerContext).invoke()
                }
            )
            .semantics {
                contentDescription = btnDesc
            }
            .testTag(btnTestTag),
        color = if (isDarkTheme()) {
            AppColors.PrimaryTextDark
        } else {
            AppColors.PrimaryText
        },
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_button))
        )
    )
}

/**
 * Shows the vacation row. The label is Edit with profile_vacation_screen_title when the user is
 * known and the record has a vacation deliveryOption, and Add with add_a_vacation_hold_date
 * otherwise. Unlike the other sections, its title and description come from TitleWithDescription.
 */
@Composable
fun VacationSection(
    navController: NavController,
    isKnownUser: Boolean,
    preferencesRecord: PreferencesDataModel?,
    viewModel: PreferenceViewModel,
    openBottomSheet: () -> Job,
) {

    var isClicked by remember { mutableStateOf(false) }
    val composerContext = rememberCoroutineScope()
    // Used only as a key of the LaunchedEffect below.
    val activity = viewModel.uiState.value

    val heading = stringResource(R.string.vacation)

    // get delivery option
    val deliveryOption: String = preferencesRecord?.let {
        // A null vacationInformation or deliveryOption falls through to "", which selects the Add
        // branch.
        it.getEnrollmentsInfoResponse.vacationInformation?.deliveryOption
    } ?: ""

    // Fetch button text and descriptions
    val buttonText: String
    val buttonDescription: String
    val btnTestTag: String
    val desc: String
    // A known user with no vacation delivery option still gets Add, and an unknown user always
    // gets Add.
    if (isKnownUser && deliveryOption.isNotEmpty()) {
        buttonText = stringResource(R.string.e_edit)
        desc = stringResource(R.string.profile_vacation_screen_title)
        // In both branches the spoken button text is derived from the label itself, so it follows
        // the localized Add or Edit wording.
        buttonDescription = AutomationStrings.joinWithUnderscore(buttonText)
        btnTestTag = AutomationStrings.appendSuffix(
            stringResource(R.string.vacation_btn_text_tag),
            stringResource(R.string.edit_tag)
        )
    } else {
        desc = stringResource(R.string.add_a_vacation_hold_date)
        buttonText = stringResource(R.string.add)
        buttonDescription = AutomationStrings.joinWithUnderscore(buttonText)
        btnTestTag = AutomationStrings.appendSuffix(
            stringResource(R.string.vacation_btn_text_tag),
            stringResource(R.string.add_button_tag)
        )
    }
    // Same visibility rule as the other sections: the view model's showEditOptions state or the
    // config's isEditEnabled().
    val shouldShowDropDownOnBottomScreen = viewModel.showEditOptions.value || viewModel.preferencesConfig.isEditEnabled()

    // Restarts on the same three keys as in DeliveryPreferenceSection, but here it only clears the
    // flag and never navigates.
    LaunchedEffect(activity, shouldShowDropDownOnBottomScreen, viewModel.refreshTrigger.value) {
        if (isClicked) {
            isClicked = false
        }
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .weight(1f)
        ) {
            TitleWithDescription(heading, desc)
        }
        if (shouldShowDropDownOnBottomScreen) {
            // ConfirmButton gets no isKnownUser; its click decides from the view model's dispatch
            // flag and the record.
            ConfirmButton(
                buttonText,
                buttonDescription,
                btnTestTag,
                { openBottomSheet() },
                viewModel,
                preferencesRecord,
                navController
            )
        }
    }
}

/**
 * Title and description pair whose test tags are built from vacation_tag, so despite the generic
 * parameters it belongs to the vacation row. Both texts get spoken descriptions derived from their
 * own text.
 */
@Composable
fun TitleWithDescription(title: String, descText: String) {
    val titleDescription = AutomationStrings.joinWithUnderscore(title)
    val titleTag = AutomationStrings.appendSuffix(
        stringResource(R.string.vacation_tag),
        stringResource(R.string.section_tag)
    )
    val descDescription = AutomationStrings.joinWithUnderscore(descText)
    val descTag = AutomationStrings.appendSuffix(
        stringResource(R.string.vacation_tag),
        stringResource(R.string.description_tag)
    )
    Text(
        title, color = if (isDarkTheme()) AppColors.PrimaryTextDark else
            AppColors.PrimaryText,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_title))
        ),
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.space_2),
                bottom = dimensionResource(R.dimen.space_1_half)
            )
            .semantics {
                contentDescription = titleDescription
            }
            .testTag(titleTag)
    )
    Text(
        descText, color = if (isDarkTheme()) AppColors.SecondaryTextDark else
            AppColors.SecondaryText,
        style = MaterialTheme.typography.bodySmall.copy(
            fontWeight = FontWeight.Normal,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_body))
        ),
        modifier = Modifier
            .padding(
                end = dimensionResource(R.dimen.space_2),
                bottom = dimensionResource(R.dimen.space_2)
            )
            .semantics {
                contentDescription = descDescription
            }
            .testTag(descTag)
    )
}

/**
 * Bordered card holding the preference sections. The inner column is padded only on start and top;
 * the sections supply their own end and bottom padding and dividers.
 */
@Composable
fun PreferenceCard(
    navController: NavController,
    isKnownUser: Boolean,
    preferencesRecord: PreferencesDataModel?,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    viewModel: PreferenceViewModel,
    openBottomSheet: () -> Job
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.space_3))
    ) {
        // Render UI widgets
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius)),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            border = if (!isDarkTheme()) {
                BorderStroke(dimensionResource(R.dimen.divider_thickness), AppColors.Outline)
            } else {
                BorderStroke(dimensionResource(R.dimen.divider_thickness), AppColors.OutlineDark)
            }
        ) {
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.space_2),
                    top = dimensionResource(R.dimen.space_2)
                ),
                verticalArrangement = Arrangement.Center
            ) {
                // PreferenceScreen is used only when both isDispatchLocationsChanged and
                // isEditEnabled() are true. Otherwise the fixed order below shows all five
                // sections regardless of subcategories, and TaldaRelCard never appears.
                val isDispatchLocationsChanged = viewModel.isDispatchLocationsChanged.value

                if (isDispatchLocationsChanged && viewModel.preferencesConfig
                        .isEditEnabled()
                ) {
                    PreferenceScreen(
                        viewModel = viewModel,
                        preferencesRecord = preferencesRecord,
                        isKnownUser = isKnownUser,
                        navController = navController,
                        openBottomSheet = openBottomSheet,
                        coroutineScope = coroutineScope,
                        sheetState = sheetState
                    )
                } else {
                    // Leave at section
                    LeaveAtSection(navController, isKnownUser, preferencesRecord, viewModel, openBottomSheet, coroutineScope)

                    // Security Code section
                    SecurityCodeSection(navController, isKnownUser, preferencesRecord, coroutineScope, sheetState, viewModel, openBottomSheet)

                    // Driver release section
                    ShipmentReleaseSection(navController, isKnownUser, preferencesRecord, coroutineScope, sheetState, viewModel, openBottomSheet)

                    // Delivery Preference
                    DeliveryPreferenceSection(navController, isKnownUser, preferencesRecord, coroutineScope, viewModel, openBottomSheet)

                    // Vacation section
                    VacationSection(navController, isKnownUser, preferencesRecord, viewModel, openBottomSheet)
                }
            }
        }
    }
}

/**
 * Header of the leave-at row, showing the driver_instructions string with a tag built from
 * driver_instructions_tag.
 */
@Composable
fun SysaTorLink() {
    val description = AutomationStrings.joinWithUnderscore(stringResource(R.string.driver_instructions))
    Text(
        text = stringResource(R.string.driver_instructions),
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.space_1_half))
            .semantics {
                contentDescription = description
            }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.driver_instructions_tag),
                    stringResource(R.string.text_tag)
                )
            ),
        color = if (isDarkTheme()) {
            AppColors.PrimaryTextDark
        } else {
            AppColors.PrimaryText
        },
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
            textAlign = TextAlign.Start,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_title))
        )
    )
}

/**
 * Shows the leave-at description at 80% of the available width. Its spoken text prefixes the
 * driver_instructions_label string to the shown text.
 */
@Composable
fun BrineRenText(brineRen: String) {
    val description = "${stringResource(R.string.driver_instructions_label)} $brineRen"
    Text(
        text = brineRen,
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .padding(
                end = dimensionResource(R.dimen.space_2),
                bottom = dimensionResource(R.dimen.space_2)
            )
            .semantics {
                contentDescription = description
            }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.driver_instructions_text_tag),
                    stringResource(R.string.text_tag)
                )
            ),
        color = if (isDarkTheme()) {
            AppColors.SecondaryTextDark
        } else {
            AppColors.SecondaryText
        },
        style = MaterialTheme.typography.bodySmall.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
            fontWeight = FontWeight.Normal,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_body))
        )
    )
}

/**
 * Shows the leave-at row. The label is Edit with the record's leaveAtDescription when the user is
 * known and leaveAt is not "OO", and Add with the default description otherwise. A divider always
 * follows.
 */
@Composable
fun LeaveAtSection(
    navController: NavController,
    isKnownUser: Boolean,
    preferencesRecord: PreferencesDataModel?,
    viewModel: PreferenceViewModel,
    openBottomSheet: () -> Job,
    coroutineScope: CoroutineScope
) {
    // Remembered flag that the effect below only clears.
    var isClicked by remember { mutableStateOf(false) }
    val activity = viewModel.uiState.value

    // get data for description and buttons
    val instruction = "${stringResource(R.string.add)} ${stringResource(R.string.leave_at)}"
    val des = AutomationStrings.appendSuffix(
        stringResource(R.string.driver_instructions_tag),
        stringResource(R.string.add_button_tag)
    )
    var buttonDes = "${stringResource(R.string.e_edit)} ${stringResource(R.string.leave_at)}"

    var buttonDesc1 = AutomationStrings.appendSuffix(
        stringResource(R.string.driver_instructions_tag),
        stringResource(R.string.edit_tag)
    )

    // Stays "" for an unknown user or a null record.
    var instructionText = ""
    if (isKnownUser && preferencesRecord != null) {
        instructionText =
            preferencesRecord.getEnrollmentsInfoResponse.leaveAt
    }

    val buttonName: String
    val desc: String
    // Worked cases: a known user with leaveAt "OO" gets Add and the default text; a known user
    // with a null record has "" here, which is not "OO", so they get Edit with the default text
    // through the fallback; an unknown user always gets Add.
    if (isKnownUser && instructionText != "OO") {
        buttonName = stringResource(R.string.e_edit)
        // When the record or its description is null, the default leave-at description is used.
        desc = preferencesRecord?.getEnrollmentsInfoResponse?.leaveAtDescription ?: stringResource(R.string.leave_at_description)
    } else {
        buttonName = stringResource(R.string.add)
        buttonDes = instruction
        desc = stringResource(R.string.leave_at_description)
        buttonDesc1 = des
    }
    // Same visibility rule as the other sections.
    val shouldShowDropDownOnBottom = viewModel.showEditOptions.value || viewModel.preferencesConfig.isEditEnabled()

    LaunchedEffect(activity, shouldShowDropDownOnBottom, viewModel.refreshTrigger.value) {
        if (isClicked) {
            isClicked = false
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .weight(1f)
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(R.string.leave_at_section_tag),
                        stringResource(R.string.section_tag)
                    )
                )
        ) {
            SysaTorLink()
            BrineRenText(desc)
        }
        if (shouldShowDropDownOnBottom) {
            // buttonDes becomes the spoken text and buttonDesc1 the test tag of the button.
            SelectButton(buttonName, viewModel, openBottomSheet, navController, isKnownUser, preferencesRecord, buttonDes, buttonDesc1, coroutineScope)
        }
    }

    // Unlike DeliveryPreferenceSection, this divider is drawn unconditionally.
    HorizontalDivider(
        modifier = Modifier.padding(end = dimensionResource(R.dimen.space_2)),
        thickness = dimensionResource(R.dimen.divider_thickness),
        color = if (!isDarkTheme()) AppColors.Outline else AppColors.OutlineDark
    )
}

/**
 * Shows the package-upgrade row. It builds a TaldaRelDataState from the record's
 * surePostOrBasicPackageSetting, uses its label and sub-header for display, and hands the whole
 * state to handleOptionClick on click.
 */
@Composable
fun TaldaRelCard(
    navController: NavController,
    preferencesRecord: PreferencesDataModel?,
    viewModel: PreferenceViewModel
) {
    val href = LocalContext.current
    // The label and description start as Add and the generic get_notify text; each branch below
    // overwrites them.
    var optionLabel = href.getString(R.string.add)
    var description = href.getString(R.string.get_notify)
    var preferenceType: TaldaRelType? = null
    var preferenceValue: String? = null
    var addressLine: String? = null

    // Extract data from the response
    val response = preferencesRecord?.getEnrollmentsInfoResponse?.surePostOrBasicPackageSetting

    // With no setting in the record, the state keeps a null type and value and the label stays
    // Add.
    if (response != null) {
        val updatedContacts = response.surePostOrBasicPackageNotify.alertDestinations
        val autoUpgrade = response.autoUpgrade
        // First contact that is email/text ("04", "12") or "do not notify" ("OO")
        val firstContact = updatedContacts.firstOrNull {
            it.sendBy == "04" || it.sendBy == "12" || it.sendBy == "OO"
        }

        when {
            // autoUpgrade wins over any destination entry; in that case addressLine and
            // preferenceValue stay null.
            autoUpgrade -> {
                optionLabel = href.getString(R.string.e_edit)
                description = href.getString(R.string.auto_upgrade_description)
                preferenceType = TaldaRelType.AUTO_UPGRADE_UPS_GROUND
            }
            // The first sendTo entry is formatted into get_notify_data. When sendTo is null or
            // empty, the label still becomes Edit but the description stays the generic get_notify
            // text.
            firstContact != null && (firstContact.sendBy == "04" || firstContact.sendBy == "12") -> {
                optionLabel = href.getString(R.string.e_edit)
                addressLine = firstContact.sendTo?.firstOrNull()
                if (addressLine != null) {
                    description = href.getString(R.string.get_notify_data, addressLine)
                }
                preferenceValue = firstContact.sendBy
                preferenceType = TaldaRelType.NOTIFY_ME
            }
            // When no destination matches, none of these branches runs: the label stays Add and
            // preferenceType stays null.
            firstContact != null && firstContact.sendBy == "OO" -> {
                optionLabel = href.getString(R.string.e_edit)
                description = href.getString(R.string.no_notify)
                preferenceType = TaldaRelType.DO_NOT_NOTIFY_ME
            }
        }
    }

    // isEditMode is found by comparing the label with the resolved e_edit string, so it is true
    // after any of the three branches and false otherwise. A missing enrollment number becomes "".
    val upgradeData = TaldaRelDataState(
        selectedOption = preferenceType,
        notifyMeContent = addressLine,
        enrollmentNumber = preferencesRecord?.getEnrollmentsInfoResponse
            ?.enrollmentNumber ?: "",
        deliveryAddress = preferencesRecord?.getEnrollmentsInfoResponse
            ?.deliveryAddress,
        isEditMode = optionLabel == href.getString(R.string.e_edit),
        notifyMeSelectedTypeCode = preferenceValue,
        cardCtaText = optionLabel,
        cardSubHeaderText = description
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .weight(1f)
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(R.string.package_upgrade_section_tag),
                        stringResource(R.string.section_tag)
                    )
                )
        ) {
            // Title of the row, with spoken text and tag built from the package_upgrade strings.
            val titleDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.package_upgrade))
            Text(
                text = stringResource(R.string.package_upgrade),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.space_2),
                        bottom = dimensionResource(R.dimen.space_1_half)
                    )
                    .semantics { contentDescription = titleDescription }
                    .testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(R.string.package_upgrade_title_tag),
                            stringResource(R.string.text_tag)
                        )
                    ),
                color = if (isDarkTheme()) {
                    AppColors.PrimaryTextDark
                } else {
                    AppColors.PrimaryText
                },
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
                    textAlign = TextAlign.Start,
                    lineHeight = dpToSp(dimensionResource(R.dimen.line_height_title))
                )
            )
            // The description is read back from the state object, so the shown text equals what
            // handleOptionClick receives. It can hold the first sendTo entry, and it is the only
            // text in this file given lanvoTroMask.
            val desc = upgradeData.cardSubHeaderText
            Text(
                text = desc,
                style = MaterialTheme.typography.bodySmall.copy(
                    fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(R.dimen.line_height_body))
                ),
                modifier = Modifier
                    .lanvoTroMask()
                    .fillMaxWidth()
                    .padding(
                        end = dimensionResource(R.dimen.space_2),
                        bottom = dimensionResource(R.dimen.space_2)
                    )
                    .semantics { contentDescription = desc }
                    .testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(R.string.package_upgrade_description_tag),
                            stringResource(R.string.text_tag)
                        )
                    ),
                color = if (isDarkTheme()) {
                    AppColors.SecondaryTextDark
                } else {
                    AppColors.SecondaryText
                }
            )
        }
        // The button's test tag is built from the label text itself, so it differs between Add and
        // Edit and across locales.
        val option = upgradeData.cardCtaText
        val buttonDescription = "$option ${stringResource(R.string.package_upgrade_button)}"
        Text(
            text = upgradeData.cardCtaText,
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.space_2))
                .clickable(
                    onClickLabel = "$option ${stringResource(R.string.package_upgrade_button)}",
                    role = Role.Button,
                    onClick = {
                        handleOptionClick(upgradeData, navController)
                    }
                )
                .semantics { contentDescription = buttonDescription }
                .testTag(AutomationStrings.appendSuffix(option, stringResource(R.string.button_tag))),
            color = if (isDarkTheme()) {
                AppColors.PrimaryTextDark
            } else {
                AppColors.PrimaryText
            },
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Right,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
                lineHeight = dpToSp(dimensionResource(R.dimen.line_height_button))
            )
        )
    }
    // Divider below the package-upgrade row, drawn unconditionally.
    HorizontalDivider(
        modifier = Modifier.padding(end = dimensionResource(R.dimen.space_2)),
        thickness = dimensionResource(R.dimen.divider_thickness),
        color = if (!isDarkTheme()) AppColors.Outline else AppColors.OutlineDark
    )
}

/**
 * Shows the security-code row. The label is edit with the edit description when the user is known
 * and the record says a code was entered, and add with the add description otherwise. Note that
 * this row uses R.string.edit rather than e_edit.
 */
@Composable
fun SecurityCodeSection(
    navController: NavController,
    isKnownUser: Boolean,
    preferencesRecord: PreferencesDataModel?,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    viewModel: PreferenceViewModel,
    openBottomSheet: () -> Job
) {
    // state variables
    var leaveAtValue = stringResource(R.string.enrollment_description_default)
    // With a null record these defaults hold: the flag is false and leaveAtValue is the default
    // enrollment description. leaveAtValue is later passed to SecurityCodeAction as its
    // addressLine.
    var isSecurityCode = false
    preferencesRecord?.let {
        isSecurityCode = it.getEnrollmentsInfoResponse.securityCodeEntered
        leaveAtValue = it.getEnrollmentsInfoResponse.enrollmentDescription
    }

    // Fetch static text
    val addDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.add_security_code_description))
    // btnUid is the test tag of the body text, not of the button; the button's tag is mCardText.
    var btnUid = AutomationStrings.appendSuffix(
        stringResource(R.string.security_code_text_tag),
        stringResource(R.string.text_tag)
    )
    var buttonDes = AutomationStrings.joinWithUnderscore(stringResource(R.string.security_code))
    val addBtnTag = AutomationStrings.appendSuffix(
        stringResource(R.string.security_code_btn_tag),
        stringResource(R.string.add_button_tag)
    )
    // The edit and security_code strings joined by a space; this becomes the spoken button text in
    // the Edit state.
    val brineRen = "${stringResource(R.string.edit)} ${stringResource(R.string.security_code)}"
    var mCardText = AutomationStrings.appendSuffix(
        stringResource(R.string.security_code_btn_tag),
        stringResource(R.string.edit_button_tag)
    )
    // Spoken description of the body text in the Edit state; the second check below swaps in
    // addDescription for Add.
    var desc = AutomationStrings.joinWithUnderscore(stringResource(R.string.security_code_set_description))
    val editTextTag = AutomationStrings.appendSuffix(
        stringResource(R.string.security_code_set_tag),
        stringResource(R.string.text_tag)
    )

    val btnText: String
    // btnText holds the body description and cardText the button label. Worked case: a known user
    // with a code gets edit_security_code_description and edit, while an unknown user with a code
    // gets add_security_code_description and add.
    val cardText: String

    // Check known user state and adjust labels accordingly
    if (isKnownUser && isSecurityCode) {
        btnText = stringResource(R.string.edit_security_code_description)
        cardText = stringResource(R.string.edit)
        buttonDes = brineRen
    } else {
        btnText = stringResource(R.string.add_security_code_description)
        cardText = stringResource(R.string.add)
        mCardText = addBtnTag
    }
    // This repeats the first condition. Edit gets editTextTag as the body tag, while Add keeps the
    // default text tag and swaps the spoken description to addDescription.
    if (isKnownUser && isSecurityCode) {
        btnUid = editTextTag
    } else {
        desc = addDescription
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .weight(1f)
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(R.string.security_code_section_tag),
                        stringResource(R.string.section_tag)
                    )
                )
        ) {
            AddressHeader()
            // The argument order matches SecurityCodeText's parameters: spoken text, shown text,
            // then tag.
            SecurityCodeText(desc, btnText, btnUid)
        }
        // Same visibility rule as the other sections, written inline.
        if (viewModel.showEditOptions.value || viewModel.preferencesConfig.isEditEnabled()) {
            SecurityCodeAction(
                cardText,
                viewModel,
                openBottomSheet,
                isSecurityCode,
                isKnownUser,
                navController,
                coroutineScope,
                sheetState,
                buttonDes,
                leaveAtValue,
                preferencesRecord,
                mCardText
            )
        }
    }

    HorizontalDivider(
        modifier = Modifier.padding(end = dimensionResource(R.dimen.space_2)),
        thickness = dimensionResource(R.dimen.divider_thickness),
        color = if (!isDarkTheme()) AppColors.Outline else AppColors.OutlineDark
    )
}

/**
 * Body text of the security-code row, whose shown text and spoken description are passed in
 * separately and can differ.
 */
@Composable
fun SecurityCodeText(
    textDesc: String,
    securityCodeText: String,
    securityCodeContentTesTag: String
) {
    Text(
        text = securityCodeText,
        style = MaterialTheme.typography.bodySmall.copy(
            fontWeight = FontWeight.Normal,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_body))
        ),
        modifier = Modifier
            .padding(
                end = dimensionResource(R.dimen.space_2),
                bottom = dimensionResource(R.dimen.space_2)
            )
            .semantics { contentDescription = textDesc }
            .testTag(securityCodeContentTesTag),
        color = if (isDarkTheme()) {
            AppColors.SecondaryTextDark
        } else {
            AppColors.SecondaryText
        }
    )
}

/**
 * Header of the security-code row, showing the two_digit_upstext string with a tag built from
 * two_digit_upstext_tag.
 */
@Composable
fun AddressHeader() {
    val description = AutomationStrings.joinWithUnderscore(stringResource(R.string.two_digit_upstext))
    Text(
        text = stringResource(R.string.two_digit_upstext),
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.space_2),
                bottom = dimensionResource(R.dimen.space_1_half)
            )
            .semantics {
                contentDescription = description
            }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.two_digit_upstext_tag),
                    stringResource(R.string.text_tag)
                )
            ),
        color = if (isDarkTheme()) {
            AppColors.PrimaryTextDark
        } else {
            AppColors.PrimaryText
        },
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_title))
        )
    )
}

/**
 * This renders the security-code action. It is limited to one line.
 */
@Composable
fun SecurityCodeAction(
    btnText: String,
    viewModel: PreferenceViewModel,
    openBottomSheet: () -> Job,
    isSecurityCode: Boolean,
    isKnownUser: Boolean,
    navController: NavController,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    btnDesc: String,
    addressLine: String,
    preferencesRecord: PreferencesDataModel?,
    btnTestTag: String
) {
    // The click label pairs the button text with two_digit_upstext. isAddressMissing runs inside
    // the click lambda, so it is checked at click time with the record captured at composition.
    Text(
        text = btnText,
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.space_2))
            .clickable(
                onClickLabel = "$btnText ${stringResource(R.string.two_digit_upstext)}",
                role = Role.Button,
                // Opens the code's screen, or first the address sheet when the address is missing.
                onClick = { LoginGateAction(viewModel, openBottomSheet, isKnownUser, viewModel.isAddressMissing(preferencesRecord), coroutineScope, navController, preferencesRecord, addressLine, sheetState).invoke() }
            )
            .semantics {
                contentDescription = btnDesc
            }
            .testTag(btnTestTag),
        color = if (isDarkTheme()) {
            AppColors.PrimaryTextDark
        } else {
            AppColors.PrimaryText
        },
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.End,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_button))
        )
    )
}

/**
 * This renders the driver-release action.
 */
@Composable
fun ShipmentReleaseAction(
    btnText: String,
    openBottomSheet: () -> Job,
    viewModel: PreferenceViewModel,
    isKnownUser: Boolean,
    releaseStatus: Boolean,
    coroutineScope: CoroutineScope,
    navController: NavController,
    sheetState: SheetState,
    btnDesc: String,
    preferencesRecord: PreferencesDataModel?,
    btnTestTag: String
) {
    // As in SecurityCodeAction, isAddressMissing runs at click time inside the lambda, with the
    // record captured at composition.
    Text(
        text = btnText,
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.space_2))
            .clickable(
                onClickLabel = "$btnText ${stringResource(R.string.driver_release_button)}",
                role = Role.Button,
                // Opens the release's screen, or first the address sheet when the address is missing.
                onClick = { PreferencesAction(viewModel, openBottomSheet, isKnownUser, viewModel.isAddressMissing(preferencesRecord), coroutineScope, navController, preferencesRecord, sheetState).invoke() }
            )
            .semantics {
                contentDescription = btnDesc
            }
            .testTag(btnTestTag),
        color = if (isDarkTheme()) {
            AppColors.PrimaryTextDark
        } else {
            AppColors.PrimaryText
        },
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_button))
        )
    )
}

/**
 * Header of the driver-release row, showing the driver_release string with a tag built from
 * driver_release_tag.
 */
@Composable
fun ReleaseHeader() {
    val description = AutomationStrings.joinWithUnderscore(stringResource(R.string.driver_release))
    Text(
        text = stringResource(R.string.driver_release),
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.space_2),
                bottom = dimensionResource(R.dimen.space_1_half)
            )
            .semantics {
                contentDescription = description
            }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.driver_release_tag),
                    stringResource(R.string.text_tag)
                )
            ),
        color = if (isDarkTheme()) {
            AppColors.PrimaryTextDark
        } else {
            AppColors.PrimaryText
        },
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_body)),
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_title))
        )
    )
}

/**
 * Shows the driver-release row. It shows authorized text and an edit label when the user is known
 * and the record authorizes driver release, and unauthorized text with add otherwise. A divider
 * always follows.
 */
@Composable
fun ShipmentReleaseSection(
    navController: NavController,
    isKnownUser: Boolean,
    preferencesRecord: PreferencesDataModel?,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    viewModel: PreferenceViewModel,
    openBottomSheet: () -> Job
) {
    // state variables
    var releaseStatus = false
    // A null record leaves releaseStatus false, which selects the Add state.
    preferencesRecord?.let {
        releaseStatus = it.getEnrollmentsInfoResponse.customerAuthorizeDriverRelease
    }
    // The spoken description is built from the same resource as the text shown below, in both
    // states.
    val desc = AutomationStrings.joinWithUnderscore(
        if (isKnownUser && releaseStatus) {
            stringResource(R.string.shipment_release_authorized)
        } else {
            stringResource(R.string.shipment_release_unauthorized)
        }
    )
    val textTag = AutomationStrings.appendSuffix(
        stringResource(R.string.shipment_release_text_tag),
        stringResource(R.string.text_tag)
    )
    // The default buttonDes equals securityCodeAuthorized, so the spoken button text is the same
    // in both states. Only the test tag in desc1 changes: the edit tag when authorized, the add
    // tag otherwise.
    var buttonDes = AutomationStrings.joinWithUnderscore(stringResource(R.string.driver_release))
    val securityCodeUnauthorized = AutomationStrings.appendSuffix(
        stringResource(R.string.driver_release_tag),
        stringResource(R.string.add_button_tag)
    )
    val securityCodeAuthorized = AutomationStrings.joinWithUnderscore(stringResource(R.string.driver_release))
    var desc1 = AutomationStrings.appendSuffix(
        stringResource(R.string.driver_release_tag),
        stringResource(R.string.edit_button_tag)
    )
    val cardText: String
    val options: String
    if (isKnownUser && releaseStatus) {
        cardText = stringResource(R.string.shipment_release_authorized)
        options = stringResource(R.string.edit)
        buttonDes = securityCodeAuthorized
    } else {
        cardText = stringResource(R.string.shipment_release_unauthorized)
        options = stringResource(R.string.add)
        desc1 = securityCodeUnauthorized
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .weight(1f)
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(R.string.release_section_tag),
                        stringResource(R.string.section_tag)
                    )
                )
        ) {
            ReleaseHeader()
            ShipmentReleaseText(cardText, desc, textTag)
        }
        // Same visibility rule as the other sections.
        if (viewModel.showEditOptions.value || viewModel.preferencesConfig.isEditEnabled()) {
            ShipmentReleaseAction(
                options,
                openBottomSheet,
                viewModel,
                isKnownUser,
                releaseStatus,
                coroutineScope,
                navController,
                sheetState,
                buttonDes,
                preferencesRecord,
                desc1
            )
        }
    }

    HorizontalDivider(
        modifier = Modifier.padding(end = dimensionResource(R.dimen.space_2)),
        thickness = dimensionResource(R.dimen.divider_thickness),
        color = if (!isDarkTheme()) AppColors.Outline else AppColors.OutlineDark
    )
}

/**
 * Body text of the driver-release row, whose shown text, spoken description and tag all come from
 * the caller.
 */
@Composable
fun ShipmentReleaseText(
    shipmentText: String,
    shipmentReleaseContentCntDesc: String,
    shipmentReleaseContentTestTag: String
) {
    Text(
        text = shipmentText,
        style = MaterialTheme.typography.bodySmall.copy(
            fontWeight = FontWeight.Normal,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_body))
        ),
        modifier = Modifier
            .padding(
                end = dimensionResource(R.dimen.space_2),
                bottom = dimensionResource(R.dimen.space_2)
            )
            .semantics { contentDescription = shipmentReleaseContentCntDesc }
            .testTag(shipmentReleaseContentTestTag),
        color = if (isDarkTheme()) {
            AppColors.SecondaryTextDark
        } else {
            AppColors.SecondaryText
        }
    )
}

/**
 * Subcategory-driven list used by PreferenceCard. In order it shows leave-at for "013", security
 * code for "014", driver release for "015" when driverRelease is false, package upgrade for US
 * addresses, delivery preferences for "002" or "003", and vacation for "016" or "005".
 */
@Composable
fun PreferenceScreen(
    viewModel: PreferenceViewModel,
    preferencesRecord: PreferencesDataModel?,
    isKnownUser: Boolean,
    navController: NavController,
    openBottomSheet: () -> Job,
    coroutineScope: CoroutineScope,
    sheetState: SheetState
) {
    if (PreferenceViewModel.hasSubcategory("013", preferencesRecord?.subcategoryResponse?.subcategories)) {
        LeaveAtSection(navController, isKnownUser, preferencesRecord, viewModel, openBottomSheet, coroutineScope)
    }
    if (PreferenceViewModel.hasSubcategory("014", preferencesRecord?.subcategoryResponse?.subcategories)) {
        SecurityCodeSection(navController, isKnownUser, preferencesRecord, coroutineScope, sheetState, viewModel, openBottomSheet)
    }
    if (PreferenceViewModel.hasSubcategory("015", preferencesRecord?.subcategoryResponse?.subcategories)) {
        // `== false` is false when the chain yields null, so a missing record or flag hides this
        // section as well.
        if (preferencesRecord?.getEnrollmentsInfoResponse?.driverRelease == false) {
            ShipmentReleaseSection(navController, isKnownUser, preferencesRecord, coroutineScope, sheetState, viewModel, openBottomSheet)
        }
    }
    // The country comes from the view model's preferencesData, not from the preferencesRecord
    // parameter, so the two sources can disagree.
    val value = viewModel.preferencesData.value
        .getEnrollmentsInfoResponse.deliveryAddress.country

    // Package upgrade is only offered for US addresses
    if (value?.uppercase(Locale.ROOT) == "US") {
        // uppercase(Locale.ROOT) makes "us" count as well; a null country skips the card.
        TaldaRelCard(navController, preferencesRecord, viewModel)
    }
    // Delivery preferences show if either of the two subcategories exists.
    // navigateToJalviRix uses the same two codes as its availability flags.
    if (PreferenceViewModel.hasSubcategory("002", preferencesRecord?.subcategoryResponse?.subcategories) ||
        PreferenceViewModel.hasSubcategory("003", preferencesRecord?.subcategoryResponse?.subcategories)
    ) {
        DeliveryPreferenceSection(navController, isKnownUser, preferencesRecord, coroutineScope, viewModel, openBottomSheet)
    }
    if (PreferenceViewModel.hasSubcategory("016", preferencesRecord?.subcategoryResponse?.subcategories) ||
        PreferenceViewModel.hasSubcategory("005", preferencesRecord?.subcategoryResponse?.subcategories)
    ) {
        VacationSection(navController, isKnownUser, preferencesRecord, viewModel, openBottomSheet)
    }
}

fun trackSysaTorEvent(
    userDataPreference: UserDataPreference?,
    isSysaTorEditButtonClick: Boolean
) {
    // The flag picks the Edit or Add action text. That text is used both as the page action and as
    // the event name for both sinks, while the page name and parent stay fixed.
    val action = if (isSysaTorEditButtonClick) "Profile Menu (known): My Preferences - Delivery Options - Driver instructions - Edit" else "Profile Menu (known): My Preferences - Delivery Options - Driver instructions - Add"
    val sysaTorData = AnalyticsMapper.buildPageData(
        dataPreference = userDataPreference,
        pageName = "Home/ProfileMenu/Preferences/SysaTor",
        pageAction = action,
        pageParent = "Home/ProfileMenu/Preferences")
    // The same page data goes to LanvoTro always, and to the analytics tracker only when
    // Analytics.enabled is true.
    LanvoTro.sendEvent(72, action, JSONObject(sysaTorData))
    // A null tracker instance skips tracking through the safe call.
    if (Analytics.enabled){
        val event = AnalyticsEvent(action, sysaTorData)
        AnalyticsTracker.getInstance()?.track(event)
    }
}

/**
 * Navigates to JalviRixLocationHomeScreen with the delivery address as JSON, the preferred and
 * alternate access-point ids, a redirection flag and the two availability flags.
 */
fun navigateToJalviRix(
    preferenceData: PreferencesDataModel,
    navController: NavController,
    viewModel: PreferenceViewModel
) {
    val deliveryAddress = preferenceData.getEnrollmentsInfoResponse.deliveryAddress
    // Null ids become "" through orEmpty, so the destination always gets non-null strings.
    val preferredAppointmentId = preferenceData.getEnrollmentsInfoResponse.packageDeliveryOptions.preferredAccessPointId.orEmpty() // Default to empty string
    val cId = preferenceData.getEnrollmentsInfoResponse.packageDeliveryOptions.alternateAccessPointId.orEmpty()
    // Redirection depends only on the preferred id; the alternate id cId does not affect it.
    val isRedirection = hasValue(preferredAppointmentId)
    // A new Jackson mapper is created per call, and the address is passed as a raw JSON string.
    val deliveryAddressJson = jacksonObjectMapper().writeValueAsString(deliveryAddress)
    val isADLAvailable = PreferenceViewModel.hasSubcategory(
        "002",
        preferenceData.subcategoryResponse.subcategories
    )
    val isFDCAvailable = PreferenceViewModel.hasSubcategory(
        "003",
        preferenceData.subcategoryResponse.subcategories
    )

    // Navigates with a typed destination object rather than a route string.
    navController.navigate(
        ADLDestination.JalviRixLocationHomeScreen(
            deliveryAddressJson,
            preferredAppointmentId, cId, isRedirection, isADLAvailable, isFDCAvailable
        )
    )
}

/**
 * Starts a background preferences call, then routes to one of three delivery-hold screens. The
 * route depends on whether the record has a vacation number and, if so, whether the vacation has a
 * locationId.
 */
fun navigateToDalleNor(
    navController: NavController,
    userDataPreference: UserDataPreference,
    preferenceData: PreferencesDataModel?,
    coroutineScope: CoroutineScope
) {
    val vacationNumber = preferenceData?.getEnrollmentsInfoResponse
        ?.vacationInformation?.vacationNumber

    // Jackson writes the text null when the record or its address is null, so this string always
    // has a value.
    val deliveryAddressJson = jacksonObjectMapper()
        .writeValueAsString(preferenceData?.getEnrollmentsInfoResponse?.deliveryAddress)
    // Redirection depends only on whether the vacation's locationId hasValue.
    val isRedirection = hasValue(preferenceData?.getEnrollmentsInfoResponse?.vacationInformation?.locationId)
    val expirationDate = preferenceData?.getEnrollmentsInfoResponse?.expirationDateAsCalendar
    val vacationInformationJson = jacksonObjectMapper()
        .writeValueAsString(preferenceData?.getEnrollmentsInfoResponse?.vacationInformation)
    val vacationInformation = preferenceData?.getEnrollmentsInfoResponse?.vacationInformation
    // The start and end dates are carried twice, in the display and api fields, with the same
    // values.
    val dalleNorData = DalleNorData(
        startDate = vacationInformation?.startDate,
        endDate = vacationInformation?.endDate,
        deliveryAddress = preferenceData?.getEnrollmentsInfoResponse?.deliveryAddress,
        name = vacationInformation?.contactName,
        phone = vacationInformation?.contactPhone,
        apiStartDate = vacationInformation?.startDate,
        apiEndDate = vacationInformation?.endDate,
        expirationDate = expirationDate,
        vacationNumber = vacationInformation?.vacationNumber,
        locationId = vacationInformation?.locationId,
        locationType = vacationInformation?.locationIdType,
    )
    val dalleNorDataObject = jacksonObjectMapper().writeValueAsString(dalleNorData)

    // Launched without being awaited, so the navigation below runs at once and never waits for
    // preferences to finish; it is launched in all three outcomes.
    coroutineScope.launch {
        preferences(userDataPreference, vacationNumber)
    }
    // Worked routes: a non-empty vacation number with a locationId goes to redirect checkout; the
    // same without a locationId goes to the saved reschedule screen; a null or empty number goes
    // to the home screen.
    if (vacationNumber != null && vacationNumber.isNotEmpty()) {
        if (isRedirection) {
            // Uri.encode percent-encodes the JSON for the route; its second argument names
            // characters to leave as they are.
            val encryptedHoldDataObject = Uri.encode(dalleNorDataObject, "UTF-8")
            // The redirect screen gets the encoded data, then "" and true as its other two
            // arguments, and the function returns so that no other navigation runs.
            navController.navigate(
                DalleNorDestination.DalleNorRedirectCheckoutScreen(
                    encryptedHoldDataObject,
                    "",
                    true
                )
            )
            return
        }
        val encryptedHoldDataObject = Uri.encode(dalleNorDataObject, "UTF-8")
        // The reschedule screen gets the encoded hold data plus the unencoded vacationInformation
        // JSON.
        navController.navigate(
            DalleNorDestination.DalleNorRescheduleSavedScreen(
                encryptedHoldDataObject,
                vacationInformationJson
            )
        )
        return
    }
    // Without an address or country, the home screen is given "US".
    val country = preferenceData?.getEnrollmentsInfoResponse?.deliveryAddress?.country ?: "US"
    navController.navigate(
        DalleNorDestination.DalleNorHomeScreen(
            deliveryAddressJson, country, expirationDate
        )
    )
}

/**
 * Despite its name, btnTestTag is a string resource id here: only R.string.add and R.string.e_edit
 * send anything, and any other id does nothing.
 */
fun trackAdlSelectionEvent(btnTestTag: Int, userDataPreference: UserDataPreference) {
    if (btnTestTag == R.string.add) {
        // Both branches build the same page name and parent; only the action text differs between
        // Add and Edit.
        val pageAction = "Profile Menu (known): My Preferences - Alternate Delivery Location Selection - Add - Selection"
        val adlAdd = AnalyticsMapper.buildPageData(
            dataPreference = userDataPreference,
            pageName = "Home/ProfileMenu/Preferences/EditADL",
            pageAction = pageAction,
            pageParent = "Home/ProfileMenu/Preferences")
        // Sent to LanvoTro with the same numeric code as trackSysaTorEvent, whether or not
        // Analytics.enabled is set.
        LanvoTro.sendEvent(72, pageAction, JSONObject(adlAdd))
        if (Analytics.enabled) {
            val event = AnalyticsEvent(pageAction, adlAdd)
            // When getInstance returns null, the safe call below skips tracking.
            val analyticsTracker = AnalyticsTracker.getInstance()
            analyticsTracker?.track(event)
        }
    } else if (btnTestTag == R.string.e_edit) {
        val pageAction = "Profile Menu (known): My Preferences - Alternate Delivery Location Selection - Edit - Selection"
        val adlEdit = AnalyticsMapper.buildPageData(
            dataPreference = userDataPreference,
            pageName = "Home/ProfileMenu/Preferences/EditADL",
            pageAction = pageAction,
            pageParent = "Home/ProfileMenu/Preferences")
        // The Edit branch mirrors the Add branch, with the edit action text.
        LanvoTro.sendEvent(72, pageAction, JSONObject(adlEdit))
        if (Analytics.enabled) {
            val event = AnalyticsEvent(pageAction, adlEdit)
            val analyticsTracker = AnalyticsTracker.getInstance()
            analyticsTracker?.track(event)
        }
    }
}
