/*
 * Builds the Compose UI for a review-and-pay step: a review card and, below it, a details card.
 * showReviewContent draws both from one shared ReviewAndPayInitialUserState and one
 * ReviewAndPayCallbacks. In the review card, showReviewCard owns a saveable `expanded` flag.
 * showOptionToggle flips that flag, and AnimatedVisibility reads it to show or hide the three
 * option sections. Each section reads state.appliedOptions to choose between a price with a remove
 * icon and info icons. Taps on a section or the edit button start coroutines that call state
 * methods with the NavHostController, and remove icons call state.removeAppliedOption and then
 * paymentAddCard with an integer option type. The details card binds a numeric text field to
 * state.referenceText and sends edits, clears and validation through the callbacks.
 */
package app.shipping3

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import coil3.compose.k_2
import app.ui.theme2.AppColors
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import reviewstate.ReviewAndPayCallbacks
import app.payment.shipping.ReviewAndPayInitialUserState
import theme.isDarkTheme
import components.AppIcon
import app.ui.AppText
import uicomponents.AppTextField
import uicomponents.AppTrailingIcon
import uicomponents.EditTextButton
import app.ui.KeyboardState as Keyboard
import app.ui.rememberSheetState as keyboardAsState
import app.ui.state.IconParams as IconModel
import uimodel.TextFieldModel
import app.ui.state.ButtonText as TextModel
import app.support.buildTestTag
import app.support.dpToSp
import app.support.joinWithUnderscore as joinText

/**
 * Draws one fixed drawable as a themed icon with a small end padding. Both the protection and
 * signature sections call it only in their not-applied branch, just before showInfoRow. The test
 * tag is the caller's tag combined with a shared suffix string by buildTestTag, and the
 * accessibility text is the caller's text passed through joinText.
 */
@Composable
fun showTaggedIcon(
    testTag: String,
    cntDesc: String,
) {
    val painter = painterResource(id = 2131231385)
    val iconModel = IconModel()
    iconModel.painter = painter
    iconModel.modifier = Modifier
        .padding(
            end = dimensionResource(
                id = R.dimen.dimens_0_25x
            )
        )
        .testTag(buildTestTag(testTag, stringResource(id = 2131826252)))
    iconModel.contentDescription = joinText(cntDesc)
    iconModel.tint = if (isDarkTheme()) AppColors.White else AppColors.Black
    AppIcon(iconModel)
}

/**
 * Draws the reference-number field, its error line, the user preference row and a closing divider.
 * The field holds no text of its own: it shows state.referenceText, and every edit goes to
 * onEvent.onValueChange. The clear icon calls onEvent.onClear, and validation calls
 * onEvent.onValidate, so the state object decides what is valid. The context parameter is used
 * both to read the allowed-values string array and to pass on to showUserPreference.
 */
@Composable
fun showDetailsCard(
    state: ReviewAndPayInitialUserState,
    onEvent: ReviewAndPayCallbacks,
    context: Context,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The array is read again on each composition, and the same array goes to both onValidate and
    // onClear, so validating and clearing use the same list of allowed values.
    val options = context.resources.getStringArray(R.array.shipping_path_single)
    val fieldDescription = joinText(stringResource(id = 2131824571))
    val fieldTestTag = buildTestTag(stringResource(id = 2131824572), stringResource(id = 2131826272))
    // This value is a plain Boolean, unlike showInvalidError, which is read through .value. It
    // sets the field's error style and also decides which error message is shown below.
    val showRequiredError = state.showRequiredError
    val clearDescription = joinText(stringResource(id = 2131821780))
    val clearTestTag = buildTestTag(stringResource(id = 2131821781), stringResource(id = 2131826242))

    // The entered text is checked against the options whenever the keyboard is hidden
    if (keyboardAsState().value == Keyboard.Closed) {
        // This call sits in the composition body, not in an effect. It therefore runs on every
        // recomposition in which the keyboard reads Closed, including the first composition, so
        // the callback can receive repeated calls with unchanged text.
        onEvent.onValidate(options)
    }

    // The model is rebuilt on every composition. Reading referenceText.value here means each
    // change to the text recomposes this function with the new value.
    val textFieldModel = TextFieldModel(state.referenceText.value)
    textFieldModel.onValueChange = { onEvent.onValueChange(it) }
    textFieldModel.modifier = k_2.b(Modifier)
        .padding(
            start = dimensionResource(id = 2131165318),
            top = dimensionResource(id = 2131165390),
            end = dimensionResource(id = 2131165318),
        )
        .fillMaxWidth()
        .testTag(fieldTestTag)
    textFieldModel.contentDescription = fieldDescription
    // Either flag turns the field red. The message block further down shows only one message, and
    // the required error takes precedence.
    textFieldModel.isError = state.showInvalidError.value || showRequiredError
    textFieldModel.labelResId = 2131824573
    // Clear icon, shown only while the field has text
    textFieldModel.trailingIcon = {
        if (state.referenceText.value.isNotEmpty()) {
            // The icon exists only while there is text, so clearing the field makes it disappear
            // on the next composition. Tapping it passes the same options array to onClear that
            // onValidate receives.
            val iconModel = IconModel()
            iconModel.painter = painterResource(id = 2131231351)
            iconModel.modifier = Modifier
                .padding(end = dimensionResource(id = 2131165428))
                .clickable { onEvent.onClear(options) }
                .semantics { contentDescription = clearDescription }
                .testTag(clearTestTag)
            iconModel.contentDescription = clearDescription
            AppTrailingIcon(iconModel)
        }
    }
    // The Done action only hides the keyboard and makes no callback. Any validation comes from the
    // keyboard-closed check near the top of this function.
    textFieldModel.keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() })
    textFieldModel.singleLine = true
    // The field uses a number keyboard and, together with singleLine above, is a one-line numeric
    // entry.
    textFieldModel.keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Default,
    )
    textFieldModel.colors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = if (isDarkTheme()) Color.Black else AppColors.White,
        unfocusedContainerColor = if (isDarkTheme()) Color.Black else AppColors.White,
        cursorColor = AppColors.Accent,
        focusedBorderColor = AppColors.Accent,
        focusedLabelColor = AppColors.Accent,
    )
    AppTextField(textFieldModel)

    // When both errors are set, for example required = true and invalid = true, only the required
    // message is drawn. The invalid message appears only when required is false.
    if (showRequiredError) {
        showErrorMessage(stringResource(id = 2131825378), dimensionResource(id = 2131165318))
    } else if (state.showInvalidError.value) {
        showErrorMessage(stringResource(id = 2131824649), dimensionResource(id = 2131165318))
    }

    // The current userDataPreference value is read here, so a change to it recomposes this row.
    Row(
        modifier = Modifier.padding(
            start = dimensionResource(id = 2131165664),
            top = dimensionResource(id = 2131165318),
        ),
    ) {
        showUserPreference(context, state.userDataPreference.value)
    }

    // Divider that ends the details card. Its colour follows the theme, using the section-divider
    // colour on dark and the light divider colour otherwise.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(id = 2131165378),
                bottom = dimensionResource(id = 2131165378),
            ),
        thickness = dimensionResource(id = 2131166000),
        color = if (isDarkTheme()) AppColors.SectionDividerDark else AppColors.DividerLight,
    )
}

/**
 * Draws the expand and collapse control at the bottom of the review card. The whole column is
 * tappable, without a ripple, and inverts `checked`. showReviewCard owns that same MutableState
 * and also feeds it to AnimatedVisibility, so this control and the visible sections always change
 * together. The icon, title and title test tag all come from checked.value, so all three switch in
 * the same composition.
 */
@Composable
fun showOptionToggle(
    checked: MutableState<Boolean>,
    preference: UserDataPreference,
) {
    // This clickable overload needs an interaction source whenever indication is null. Remembering
    // the source keeps the same instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) { checked.value = !checked.value },
    ) {
        HorizontalDivider(
            modifier = Modifier.height(dimensionResource(id = 2131166000)),
            color = if (isDarkTheme()) AppColors.DividerDark else AppColors.DividerLight,
        )
        // Each of these three vals is assigned exactly once in either branch, so they are all
        // defined after the if/else whichever way it goes.
        val icon: Painter
        val title: String
        val titleTestTag: String
        if (checked.value) {
            icon = painterResource(id = 2131231328)
            title = stringResource(id = 2131823359)
            titleTestTag = stringResource(id = 2131823360)
        } else {
            icon = painterResource(id = 2131231327)
            title = stringResource(id = 2131825954)
            titleTestTag = stringResource(id = 2131825955)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = 2131165318)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight modifier makes the title fill the row, which pushes the state icon to the
            // end.
            val titleModel = TextModel()
            titleModel.text = title
            titleModel.modifier = Modifier
                .semantics { contentDescription = title }
                .testTag(buildTestTag(titleTestTag, stringResource(id = 2131826271)))
                .weight(1f)
            titleModel.style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme()) AppColors.White else AppColors.Black,
                fontSize = dpToSp(dimensionResource(id = 2131165276)),
                fontWeight = FontWeight.SemiBold,
                lineHeight = dpToSp(dimensionResource(id = 2131165453)),
            )
            AppText(titleModel)

            val iconModel = IconModel()
            iconModel.painter = icon
            iconModel.modifier = Modifier.testTag(buildTestTag(titleTestTag, stringResource(id = 2131826252)))
            // The icon's spoken text is the current title joined with a second string, so it
            // changes together with the expanded state.
            iconModel.contentDescription = joinText(title, stringResource(id = 2131823443))
            iconModel.tint = if (isDarkTheme()) AppColors.White else AppColors.Black
            AppIcon(iconModel)
        }
    }
}

/**
 * Draws the header of the review card. On the left is a column with a heading, a one-line summary
 * and, for several items, a count line; on the right is an edit button. The text comes from
 * state.shipPackageDetails and the reviewAndPayModel nested inside the state. The edit button
 * starts state.editPackageDetails(navController) in a scope tied to this composable.
 */
@Composable
fun showPackageDetails(
    state: ReviewAndPayInitialUserState,
    navController: NavHostController,
) {
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(id = 2131165318)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight modifier makes the text column take all the width the edit button leaves, and
        // its end padding keeps the text off the button.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(id = 2131165398)),
        ) {
            val details = state.shipPackageDetails
            val model = state
                .reviewAndPayInitialState
                .reviewAndPayState
                .reviewAndPayModel
            val weightDescription = model.weightDescription
            val shipToDescription = joinText(model.shipToName)

            val headingModel = TextModel()
            headingModel.text = stringResource(id = 2131824578)
            // The heading's screen-reader text is the joined ship-to name, not the visible heading
            // string.
            headingModel.modifier = Modifier
                .semantics { contentDescription = shipToDescription }
                .testTag(buildTestTag(stringResource(id = 2131824595), stringResource(id = 2131826271)))
            headingModel.style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme()) AppColors.White else AppColors.Black,
                fontSize = dpToSp(dimensionResource(id = 2131165980)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(id = 2131165449)),
            )
            AppText(headingModel)

            // If packageItems is empty, firstOrNull gives null. Null never equals "01", so the
            // summary then falls back to packageDescription.
            val packageType = details.value.packageItems.firstOrNull()?.packageType
            val description = if (packageType == "01") model.shipToName else model.packageDescription
            // The weight is appended only when it is non-empty. For example, a description "Box"
            // with weight "5 lb" gives "Box, 5 lb", and with an empty weight it gives "Box" with
            // no trailing comma.
            val suffix = if (weightDescription.isNotEmpty()) ", $weightDescription" else ""
            val summary = description + suffix
            val summaryDescription = joinText(summary)

            val summaryModel = TextModel()
            summaryModel.text = summary
            summaryModel.modifier = Modifier
                .padding(top = dimensionResource(id = 2131165397))
                .semantics { contentDescription = summaryDescription }
                .testTag(buildTestTag(stringResource(id = 2131824580), stringResource(id = 2131826271)))
            summaryModel.style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme()) AppColors.SecondaryTextDark else AppColors.SecondaryTextLight,
                fontSize = dpToSp(dimensionResource(id = 2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(id = 2131165453)),
            )
            AppText(summaryModel)

            // The count line appears only for more than one item. With 0 or 1 item it is skipped;
            // with 3 items the string resource is formatted with 3, and the spoken text is "3"
            // passed through joinText.
            val count = details.value.packageItems.size
            if (count > 1) {
                val countDescription = joinText(count.toString())
                val countModel = TextModel()
                countModel.text = stringResource(id = 2131824686, count)
                countModel.modifier = Modifier
                    .padding(top = dimensionResource(id = 2131165397))
                    .semantics { contentDescription = countDescription }
                    .testTag(buildTestTag(stringResource(id = 2131824617), stringResource(id = 2131826271)))
                countModel.style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) AppColors.SecondaryTextDark else AppColors.SecondaryTextLight,
                    fontSize = dpToSp(dimensionResource(id = 2131165276)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(id = 2131165453)),
                )
                AppText(countModel)
            }
        }
        // The edit action runs in the composable's coroutine scope, so the launched work is
        // cancelled if this header leaves the composition.
        EditTextButton(null, stringResource(id = 2131824580)) {
            coroutineScope.launch { state.editPackageDetails(navController) }
        }
    }
}

/**
 * Stacks the three option sections in a fixed order: package protection, signature, then the
 * section that opens the package-ID options. Dividers separate them, and the top divider uses a
 * different height resource from the two between sections. showReviewCard calls this only inside
 * AnimatedVisibility, so it is composed only while the sections are expanded or animating.
 */
@Composable
fun showSummarySections(
    state: ReviewAndPayInitialUserState,
    onEvent: ReviewAndPayCallbacks,
    navController: NavHostController,
    paymentAddCard: (ReviewAndPayInitialUserState, ReviewAndPayCallbacks, Int) -> Unit,
) {
    Column {
        HorizontalDivider(
            modifier = Modifier.height(dimensionResource(id = 2131165968)),
            color = if (isDarkTheme()) AppColors.DividerDark else AppColors.DividerLight,
        )
        showPackageProtectionSection(state, onEvent, navController, paymentAddCard)
        HorizontalDivider(
            modifier = Modifier.height(dimensionResource(id = 2131166000)),
            color = if (isDarkTheme()) AppColors.DividerDark else AppColors.DividerLight,
        )
        showSignatureSection(state, onEvent, navController, paymentAddCard)
        HorizontalDivider(
            modifier = Modifier.height(dimensionResource(id = 2131166000)),
            color = if (isDarkTheme()) AppColors.DividerDark else AppColors.DividerLight,
        )
        showDeclaredValueSection(state, onEvent, navController, paymentAddCard)
    }
}

/**
 * Entry point for the step. It emits the review card first and then the details card into the
 * caller's layout, and both receive the same state and callbacks.
 */
@Composable
fun showReviewContent(
    state: ReviewAndPayInitialUserState,
    onEvent: ReviewAndPayCallbacks,
    context: Context,
    navController: NavHostController,
    paymentAddCard: (ReviewAndPayInitialUserState, ReviewAndPayCallbacks, Int) -> Unit,
) {
    // Runs before showDetailsCard, so the review card comes first in the caller's layout.
    showReviewCard(state, onEvent, navController, paymentAddCard)
    showDetailsCard(state, onEvent, context)
}

/**
 * Tapping anywhere in this section starts state.openPackageIdOptions(navController). The title
 * always shows. When isPackageIDApplied is true, packageIDValue appears below the title and a
 * remove icon with option type 7 is shown at the end; otherwise only the info icon is shown.
 * Unlike the other two sections, it never shows a price or the tagged icon.
 */
@Composable
fun showDeclaredValueSection(
    state: ReviewAndPayInitialUserState,
    onEvent: ReviewAndPayCallbacks,
    navController: NavHostController,
    paymentAddCard: (ReviewAndPayInitialUserState, ReviewAndPayCallbacks, Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = k_2.c(Modifier)
            .padding(
                top = dimensionResource(id = 2131165318),
                bottom = dimensionResource(id = 2131165318),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // The launched work uses this section's own remembered scope, so it is cancelled
                // when the section leaves the composition, for example when it is collapsed.
                coroutineScope.launch { state.openPackageIdOptions(navController) }
            },
    ) {
        val title = stringResource(id = 2131824581)
        val titleTestTag = stringResource(id = 2131824585)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimensionResource(id = 2131165398)),
            ) {
                val titleModel = TextModel()
                titleModel.text = title
                titleModel.modifier = Modifier
                    .semantics { contentDescription = title }
                    .testTag(buildTestTag(titleTestTag, stringResource(id = 2131826271)))
                titleModel.style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) AppColors.White else AppColors.Black,
                    fontSize = dpToSp(dimensionResource(id = 2131165276)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(id = 2131165450)),
                )
                AppText(titleModel)

                // Reading appliedOptions.value during composition subscribes the section to
                // changes, so applying or removing the option redraws this branch.
                val appliedOptions = state.appliedOptions
                if (appliedOptions.value.isPackageIDApplied) {
                    val valueModel = TextModel()
                    valueModel.text = appliedOptions.value.packageIDValue.toString()
                    valueModel.modifier = Modifier
                        .padding(top = dimensionResource(id = 2131165397))
                        .semantics { contentDescription = title }
                        .testTag(buildTestTag(titleTestTag, stringResource(id = 2131826271)))
                    valueModel.style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkTheme()) AppColors.SecondaryTextDark else AppColors.SecondaryTextLight,
                        fontSize = dpToSp(dimensionResource(id = 2131165276)),
                        fontWeight = FontWeight.Medium,
                        lineHeight = dpToSp(dimensionResource(id = 2131165453)),
                    )
                    AppText(valueModel)
                }
            }
            // The same applied flag as above chooses the trailing control, so the value text and
            // the remove icon always appear together.
            if (state.appliedOptions.value.isPackageIDApplied) {
                showActionButton(
                    testTag = joinText(titleTestTag, stringResource(id = 2131825268)),
                    cntDesc = "$title ${stringResource(id = 2131825259)} ${stringResource(id = 2131823443)}",
                    state = state,
                    onEvent = onEvent,
                    optionType = 7,
                    coroutineScope = coroutineScope,
                    paymentAddCard = paymentAddCard,
                )
            } else {
                showInfoRow(
                    testTag = joinText(titleTestTag, stringResource(id = 2131823181)),
                    cntDesc = "$title ${stringResource(id = 2131823182)}",
                )
            }
        }
    }
}

/**
 * Tapping anywhere in this section starts state.openPackageProtectionOptions(navController). When
 * protection is applied, the row shows its price. The remove icon, option type 3, appears only
 * when packageProtectionValue is neither null nor empty. When protection is not applied, the row
 * shows the tagged icon followed by the info icon.
 */
@Composable
fun showPackageProtectionSection(
    state: ReviewAndPayInitialUserState,
    onEvent: ReviewAndPayCallbacks,
    navController: NavHostController,
    paymentAddCard: (ReviewAndPayInitialUserState, ReviewAndPayCallbacks, Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = 2131165318),
                bottom = dimensionResource(id = 2131165318),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // This coroutine and the one started by the remove icon share this scope, because
                // the section passes its scope down to showActionButton.
                coroutineScope.launch { state.openPackageProtectionOptions(navController) }
            },
    ) {
        val title = stringResource(id = 2131823825)
        val titleTestTag = stringResource(id = 2131823824)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val titleModel = TextModel()
            titleModel.text = title
            titleModel.modifier = Modifier
                .semantics { contentDescription = title }
                .testTag(buildTestTag(titleTestTag, stringResource(id = 2131826271)))
                .weight(1f)
            titleModel.style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme()) AppColors.White else AppColors.Black,
                fontSize = dpToSp(dimensionResource(id = 2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(id = 2131165450)),
            )
            AppText(titleModel)

            val appliedOptions = state.appliedOptions
            // The price is shown whenever the option is applied, even when the remove icon is
            // hidden below.
            if (appliedOptions.value.isPackageProtectionApplied) {
                showPriceRow(
                    amount = appliedOptions.value.packageProtectionPrice.toString(),
                    testTag = joinText(titleTestTag, stringResource(id = 2131824979)),
                )
                val packageProtectionValue = appliedOptions.value.packageProtectionValue
                // If the option is applied but packageProtectionValue is null or "", only the
                // price is shown and the option cannot be removed from this row.
                if (!packageProtectionValue.isNullOrEmpty()) {
                    showActionButton(
                        testTag = joinText(titleTestTag, stringResource(id = 2131825268)),
                        cntDesc = "$title ${stringResource(id = 2131825259)} ${stringResource(id = 2131823443)}",
                        state = state,
                        onEvent = onEvent,
                        optionType = 3,
                        coroutineScope = coroutineScope,
                        paymentAddCard = paymentAddCard,
                    )
                }
            } else {
                showTaggedIcon(
                    testTag = joinText(titleTestTag, stringResource(id = 2131822559)),
                    cntDesc = "$title ${stringResource(id = 2131822555)} ${stringResource(id = 2131823443)}",
                )
                showInfoRow(
                    testTag = joinText(titleTestTag, stringResource(id = 2131823181)),
                    cntDesc = "$title ${stringResource(id = 2131823182)}",
                )
            }
        }
    }
}

/**
 * Tapping anywhere in this section starts state.openSignatureOptions(navController). It follows
 * the same pattern as the package protection section, but the remove icon uses option type 4. The
 * remove icon is controlled by the appliedSignature code, not by an empty-value check.
 */
@Composable
fun showSignatureSection(
    state: ReviewAndPayInitialUserState,
    onEvent: ReviewAndPayCallbacks,
    navController: NavHostController,
    paymentAddCard: (ReviewAndPayInitialUserState, ReviewAndPayCallbacks, Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = 2131165318),
                bottom = dimensionResource(id = 2131165318),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                coroutineScope.launch { state.openSignatureOptions(navController) }
            },
    ) {
        val title = stringResource(id = 2131826006)
        val titleTestTag = stringResource(id = 2131826008)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val titleModel = TextModel()
            titleModel.text = title
            titleModel.modifier = Modifier
                .semantics { contentDescription = title }
                .testTag(buildTestTag(titleTestTag, stringResource(id = 2131826271)))
                .weight(1f)
            titleModel.style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme()) AppColors.White else AppColors.Black,
                fontSize = dpToSp(dimensionResource(id = 2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(id = 2131165450)),
            )
            AppText(titleModel)

            val appliedOptions = state.appliedOptions
            // When the signature option is applied, the price comes from signatureOptionPrice,
            // turned into text with toString.
            if (appliedOptions.value.isSignatureApplied) {
                showPriceRow(
                    amount = appliedOptions.value.signatureOptionPrice.toString(),
                    testTag = joinText(titleTestTag, stringResource(id = 2131824979)),
                )
                // Signature option "1" cannot be removed
                if (appliedOptions.value.appliedSignature != "1") {
                    showActionButton(
                        testTag = joinText(titleTestTag, stringResource(id = 2131825268)),
                        cntDesc = "$title ${stringResource(id = 2131825259)} ${stringResource(id = 2131823443)}",
                        state = state,
                        onEvent = onEvent,
                        optionType = 4,
                        coroutineScope = coroutineScope,
                        paymentAddCard = paymentAddCard,
                    )
                }
            } else {
                showTaggedIcon(
                    testTag = joinText(titleTestTag, stringResource(id = 2131822559)),
                    cntDesc = "$title ${stringResource(id = 2131822555)} ${stringResource(id = 2131823443)}",
                )
                showInfoRow(
                    testTag = joinText(titleTestTag, stringResource(id = 2131823181)),
                    cntDesc = "$title ${stringResource(id = 2131823182)}",
                )
            }
        }
    }
}

/**
 * Draws the info icon at the end of a section row. Its test tag and spoken text come from the
 * caller, and its tint follows the theme like the other icons here.
 */
@Composable
fun showInfoRow(testTag: String, cntDesc: String) {
    val painter = painterResource(id = 2131231406)
    val iconModel = IconModel()
    iconModel.painter = painter
    iconModel.modifier = Modifier.testTag(buildTestTag(testTag, stringResource(id = 2131826252)))
    iconModel.contentDescription = joinText(cntDesc)
    iconModel.tint = if (isDarkTheme()) AppColors.White else AppColors.Black
    AppIcon(iconModel)
}

/**
 * Draws the outlined review card. Inside it, in order, are the package header, the animated option
 * sections and the toggle. The `expanded` flag is created here, starts as false, and survives
 * configuration changes. It is passed as the same MutableState to showOptionToggle, which writes
 * it, and to AnimatedVisibility, which reads it.
 */
@Composable
fun showReviewCard(
    state: ReviewAndPayInitialUserState,
    onEvent: ReviewAndPayCallbacks,
    navController: NavHostController,
    paymentAddCard: (ReviewAndPayInitialUserState, ReviewAndPayCallbacks, Int) -> Unit,
) {
    // Whether the option sections are expanded; kept across configuration changes
    val expanded = rememberSaveable { mutableStateOf(false) }
    // The container colour comes from the Material surface colour, while the border colour is
    // chosen directly from AppColors.
    val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // The border width is the same in both themes; only the colour changes with the theme.
    val border = if (!isDarkTheme()) {
        BorderStroke(dimensionResource(id = 2131166000), AppColors.CardBorderLight)
    } else {
        BorderStroke(dimensionResource(id = 2131166000), AppColors.CardBorderDark)
    }
    Card(
        modifier = k_2.c(Modifier)
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = 2131165318),
                top = dimensionResource(id = 2131165318),
                end = dimensionResource(id = 2131165318),
            ),
        shape = RoundedCornerShape(dimensionResource(id = 2131165659)),
        colors = cardColors,
        border = border,
    ) {
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(id = 2131165318),
                top = dimensionResource(id = 2131165318),
                end = dimensionResource(id = 2131165318),
                bottom = dimensionResource(id = 2131165318),
            ),
        ) {
            showPackageDetails(state, navController)
            // The sections are composed only while visible or animating out, so their remembered
            // scopes and interaction sources are created again each time the card expands.
            AnimatedVisibility(visible = expanded.value) {
                showSummarySections(state, onEvent, navController, paymentAddCard)
            }
            // The preference value passed in here is read during composition, so a change to it
            // recomposes the toggle.
            showOptionToggle(expanded, state.userDataPreference.value)
        }
    }
}

/**
 * Shows a price by putting a dollar sign in front of the given text; no number formatting is
 * applied here. For example, amount "4.5" is shown as "$4.5", while the spoken text stays "4.5"
 * without the sign.
 */
@Composable
fun showPriceRow(amount: String, testTag: String) {
    val textModel = TextModel()
    textModel.text = "$" + amount
    textModel.modifier = Modifier
        .padding(end = dimensionResource(id = R.dimen.dimens_0_25x))
        .semantics { contentDescription = amount }
        .testTag(buildTestTag(testTag, stringResource(id = 2131826271)))
    textModel.style = MaterialTheme.typography.titleMedium.copy(
        color = if (isDarkTheme()) AppColors.White else AppColors.Black,
        fontSize = dpToSp(dimensionResource(id = 2131165276)),
        fontWeight = FontWeight.Medium,
        lineHeight = dpToSp(dimensionResource(id = 2131165450)),
    )
    AppText(textModel)
}

/**
 * Draws the remove icon for an applied option. Tapping it launches, in the caller's scope,
 * state.removeAppliedOption(optionType, context), then paymentAddCard(state, onEvent, optionType).
 * The sections pass option type 3 for protection, 4 for signature and 7 for the package-ID option.
 */
@Composable
fun showActionButton(
    testTag: String,
    cntDesc: String,
    state: ReviewAndPayInitialUserState,
    onEvent: ReviewAndPayCallbacks,
    optionType: Int,
    coroutineScope: CoroutineScope,
    paymentAddCard: (ReviewAndPayInitialUserState, ReviewAndPayCallbacks, Int) -> Unit,
) {
    val painter = painterResource(id = 2131231351)
    // The click lambda is not composable and cannot read LocalContext, so the context is captured
    // here during composition.
    val context = LocalContext.current
    val iconModel = IconModel()
    iconModel.painter = painter
    iconModel.modifier = Modifier
        .testTag(buildTestTag(testTag, stringResource(id = 2131826252)))
        .clickable {
            // These two calls run in order inside the coroutine. paymentAddCard runs only after
            // removeAppliedOption returns, and it does not run if removeAppliedOption throws.
            coroutineScope.launch {
                state.removeAppliedOption(optionType, context)
                paymentAddCard(state, onEvent, optionType)
            }
        }
    iconModel.contentDescription = joinText(cntDesc)
    iconModel.tint = if (isDarkTheme()) AppColors.White else AppColors.Black
    AppIcon(iconModel)
}
