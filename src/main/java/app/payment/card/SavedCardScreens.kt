/*
 * Builds the Compose form for entering or editing a payment card: two help links, the card number
 * field, an expiry and security-code row, and a section of checkboxes and a nickname field.
 * CardEntryContent stacks these pieces and hands the same cardState and cardUserState to each one,
 * so every section reads and writes one shared SavedCardModel. Typed edits go through
 * AddEditCardUserState callbacks. Clear icons, the nickname field and the checkboxes write
 * straight into fields of cardState.value. The card id (-1 or -2) and cardUserState.screenMode
 * decide which controls are editable and which appear. Error states are pairs: the first value
 * says whether to show the error, and the second is the string resource for its message.
 */
package app.payment.card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.fws.order.CardTypeDetector
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.theme2.AppColors
import theme.isDarkTheme
import app.ui.EditableTextField
import app.ui.EditableTextFieldContent
import app.ui.state.IconParams as IconButtonModel
import app.ui.TintedPainterIcon as ImageWithPainter
import app.ui.LabeledTextField
import app.forms.FieldComposables.ClearButtonForField as ShapedButton
import app.ui.TextButtonWithContent
import app.ui.TextFieldSupportingText
import app.ui.TextLinkModel
import app.ui.text.AddEditCardUserState
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import kotlinx.coroutines.launch

/**
 * Stateless holder for the composables. All card data lives in the MutableState and
 * AddEditCardUserState objects passed in by the caller, so nothing here survives a screen beyond
 * what those objects keep.
 */
object SavedCardScreens {

    /**
     * Lays out the form top to bottom in this order: help links, card number, expiry and security
     * row, then the save section. The three state objects are passed through unchanged, so an edit
     * made in one section is seen by the others on their next recomposition.
     */
    @Composable
    fun CardEntryContent(
        showScanCardAlertDialog: MutableState<Boolean>,
        isSaveCardToProfile: MutableState<Boolean>,
        cardUserState: AddEditCardUserState,
        cardState: MutableState<SavedCardModel>
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            CardHelpLinks()
            CardNumberField(
                showScanCardAlertDialog,
                cardState,
                cardUserState
            )

            ExpiryAndSecurityRow(
                cardUserState = cardUserState,
                cardState = cardState
            )

            SaveCardSection(
                isSaveCardToProfile = isSaveCardToProfile,
                cardState = cardState,
                cardUserState = cardUserState
            )
        }
    }

    /**
     * Draws two text-link buttons. Each link's accessibility description comes from the same
     * string resource as its visible text, and its test tag joins two further strings. Only the
     * first link gets theme-dependent colour, medium weight and top padding; the second overrides
     * only font size and line height.
     */
    @Composable
    fun CardHelpLinks() {
        // The link text is resolved once for the description here and again for the visible text
        // below. Both reads use the same resource, so changing that resource changes both.
        val howToAddCardTag = AutomationStrings.joinWithUnderscore(stringResource(2131821361))
        val howToAddCardLink = TextLinkModel()
        howToAddCardLink.text = stringResource(2131821361)
        val howToAddCardModifier = k_2.c(Modifier)
            .padding(top = dimensionResource(2131165378))
            .semantics { contentDescription = howToAddCardTag }
        howToAddCardLink.modifier = howToAddCardModifier.testTag(
            AutomationStrings.joinWithUnderscore(stringResource(2131821362), stringResource(2131826254))
        )
        // The colour is neutral in dark theme and link-coloured in light theme. Font size and line
        // height come from dimension resources converted by dpToSp, so they follow those
        // dimensions rather than fixed sp values.
        howToAddCardLink.style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) AppColors.neutral else AppColors.linkText,
            fontSize = dpToSp(dimensionResource(2131165980)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165449))
        )
        TextButtonWithContent(howToAddCardLink)

        val securityCodeHelpTag = AutomationStrings.joinWithUnderscore(stringResource(2131820640))
        val securityCodeHelpLink = TextLinkModel()
        securityCodeHelpLink.text = stringResource(2131820640)
        val securityCodeHelpModifier = Modifier.lanvoTroWhitelist()
            .semantics { contentDescription = securityCodeHelpTag }
        securityCodeHelpLink.modifier = securityCodeHelpModifier.testTag(
            AutomationStrings.joinWithUnderscore(stringResource(2131823485), stringResource(2131826254))
        )
        // Only size and line height are overridden here, so colour and weight stay at the
        // titleMedium defaults.
        securityCodeHelpLink.style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165660)),
            lineHeight = dpToSp(dimensionResource(2131165390))
        )
        TextButtonWithContent(securityCodeHelpLink)
    }

    /**
     * Two half-width fields sit side by side. Expiry date is a FormFieldState drawn by
     * TextFieldColumn, and security code is a LabeledTextField drawn by FieldBlock. Both fields
     * are rebuilt from cardState on every recomposition. Their errors come from cardUserState
     * pairs, and the message resource (second) is resolved even when the flag (first) is false, so
     * it must always hold a valid string resource id.
     */
    @Composable
    fun ExpiryAndSecurityRow(
        cardUserState: AddEditCardUserState,
        cardState: MutableState<SavedCardModel>,
    ) {
        val securityCodeError = cardUserState.securityCodeError
        val expiryDateError = cardUserState.expiryDateError
        Row(modifier = Modifier.fillMaxWidth()) {
            val expiryDateTag = AutomationStrings.joinWithUnderscore(stringResource(2131823033))
            val expiryDateTestTag =
                AutomationStrings.joinWithUnderscore(stringResource(2131823032), stringResource(2131826272))
            // The error description and the error icon description both come from the current
            // expiry error message resource. They therefore change whenever cardUserState swaps
            // the message.
            val expiryErrorDescription = AutomationStrings.joinWithUnderscore(stringResource(expiryDateError.value.second))
            val expiryErrorTestTag =
                AutomationStrings.joinWithUnderscore(stringResource(2131823541), stringResource(2131826271))
            val expiryErrorIconDescription = AutomationStrings.joinWithUnderscore(stringResource(expiryDateError.value.second))
            val expiryErrorIconTestTag =
                AutomationStrings.joinWithUnderscore(stringResource(2131823541), stringResource(2131826252))

            // The field value is recreated from the model each recomposition with the cursor set
            // at the end. For example, "0526" has length 4, which gives TextRange(4, 4). After any
            // edit the caret returns to after the last character, and a selection is not kept.
            val expiryDate = cardState.value.expiryDate
            val expiryDateLength = cardState.value.expiryDate.length
            val expiryDateField = FormFieldState(
                value = TextFieldValue(expiryDate, TextRange(expiryDateLength, expiryDateLength))
            )
            // The new text is handed to cardUserState together with cardState. The field then
            // shows whatever that call leaves in cardState.value.expiryDate on the next
            // recomposition.
            expiryDateField.onValueChange = { value -> cardUserState.onExpiryDateChanged(cardState, value) }
            expiryDateField.modifier = Modifier.fillMaxWidth()
                .semantics { contentDescription = expiryDateTag }
                .testTag(expiryDateTestTag)
            expiryDateField.labelRes = 2131823033
            // The trailing clear icon appears only when there is text. Its click, in
            // RemoveCardAction, empties cardState.value.expiryDate.
            if (cardState.value.expiryDate.isNotEmpty()) {
                expiryDateField.trailingIcon = { RemoveCardAction(cardState) }
            }
            // A VisualTransformation changes only how the text is drawn. The stored expiryDate
            // stays the raw typed text.
            expiryDateField.visualTransformation = ExpiryDateVisualTransformation()
            expiryDateField.keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            // Both the error styling and the visible error message follow the same first value of
            // the pair. They can never disagree.
            expiryDateField.isError = expiryDateError.value.first
            expiryDateField.showError = expiryDateError.value.first
            expiryDateField.errorMessage = stringResource(expiryDateError.value.second)
            expiryDateField.errorDescription = expiryErrorDescription
            expiryDateField.errorTestTag = expiryErrorTestTag
            expiryDateField.errorIconDescription = expiryErrorIconDescription
            expiryDateField.errorIconTestTag = expiryErrorIconTestTag

            // Error border, cursor and label use errorAlt in dark theme and error in light theme.
            // Containers are transparent in dark theme and neutral in light theme, and the same
            // rule is repeated for the security and card number fields.
            val expiryErrorBorderColor = if (isDarkTheme()) AppColors.errorAlt else AppColors.error
            val expiryErrorCursorColor = if (isDarkTheme()) AppColors.errorAlt else AppColors.error
            val expiryErrorLabelColor = if (isDarkTheme()) AppColors.errorAlt else AppColors.error
            val expiryFocusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutral
            val expiryUnfocusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutral
            val expiryErrorContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutral
            expiryDateField.colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = expiryFocusedContainerColor,
                unfocusedContainerColor = expiryUnfocusedContainerColor,
                errorContainerColor = expiryErrorContainerColor,
                errorCursorColor = expiryErrorCursorColor,
                errorBorderColor = expiryErrorBorderColor,
                errorLabelColor = expiryErrorLabelColor
            )

            // The security code tags mirror the expiry tags above, but use their own resources and
            // the securityCodeError pair.
            val securityCodeTag = AutomationStrings.joinWithUnderscore(stringResource(2131822259))
            val securityCodeTestTag =
                AutomationStrings.joinWithUnderscore(stringResource(2131822258), stringResource(2131826272))
            val securityErrorDescription = AutomationStrings.joinWithUnderscore(stringResource(securityCodeError.value.second))
            val securityErrorTestTag =
                AutomationStrings.joinWithUnderscore(stringResource(2131823531), stringResource(2131826271))
            val securityErrorIconDescription =
                AutomationStrings.joinWithUnderscore(stringResource(securityCodeError.value.second))
            val securityErrorIconTestTag =
                AutomationStrings.joinWithUnderscore(stringResource(2131823531), stringResource(2131826252))

            // Starts from the model's current securityCode. Edits are routed to
            // cardUserState.onSecurityCodeChanged rather than written here.
            val securityCodeField = LabeledTextField(cardState.value.securityCode)
            securityCodeField.onValueChange = { value -> cardUserState.onSecurityCodeChanged(cardState, value) }
            securityCodeField.modifier = Modifier.fillMaxWidth()
                .semantics { contentDescription = securityCodeTag }
                .testTag(securityCodeTestTag)
            securityCodeField.labelRes = 2131822259
            // The clear icon appears only for a non-empty code. ChangeCardAction empties
            // cardState.value.securityCode when tapped.
            if (cardState.value.securityCode.isNotEmpty()) {
                securityCodeField.trailingIcon = { ChangeCardAction(cardState) }
            }
            // isError and errorVisible share one flag, just as the expiry field does with isError
            // and showError.
            securityCodeField.isError = securityCodeError.value.first
            securityCodeField.errorVisible = securityCodeError.value.first
            securityCodeField.singleLine = true
            securityCodeField.errorMessage = stringResource(securityCodeError.value.second)
            securityCodeField.errorDescription = securityErrorDescription
            securityCodeField.errorTestTag = securityErrorTestTag
            securityCodeField.errorIconDescription = securityErrorIconDescription
            securityCodeField.errorIconTestTag = securityErrorIconTestTag
            securityCodeField.keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)

            val securityErrorBorderColor = if (isDarkTheme()) AppColors.errorAlt else AppColors.error
            val securityErrorCursorColor = if (isDarkTheme()) AppColors.errorAlt else AppColors.error
            val securityErrorLabelColor = if (isDarkTheme()) AppColors.errorAlt else AppColors.error
            securityCodeField.colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutral,
                unfocusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutral,
                errorContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutral,
                errorCursorColor = securityErrorCursorColor,
                errorBorderColor = securityErrorBorderColor,
                errorLabelColor = securityErrorLabelColor
            )

            // Equal weights of 0.5f split the row in half. The end padding on the left field and
            // the start padding on the right field use the same dimension, so the gap between them
            // is twice that dimension.
            TextFieldColumn(
                state = expiryDateField,
                modifier = Modifier.weight(0.5f).padding(end = dimensionResource(2131165385))
            )
            FieldBlock(
                textFieldState = securityCodeField,
                modifier = Modifier.weight(0.5f).padding(start = dimensionResource(2131165385))
            )
        }
    }

    /**
     * Full-width single-line text field for the card nickname. It is shown only in the last branch
     * of SaveCardSection. Typing and the clear icon both write cardState.value.nickName directly,
     * with no callback through cardUserState.
     */
    @Composable
    fun NicknameSection(
        cardState: MutableState<SavedCardModel>
    ) {
        val nicknameTag = AutomationStrings.joinWithUnderscore(stringResource(2131821366))
        val nicknameTestTag =
            AutomationStrings.joinWithUnderscore(stringResource(2131821367), stringResource(2131826272))
        val clearNicknameDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821727))
        val clearNicknameTestTag =
            AutomationStrings.joinWithUnderscore(stringResource(2131821728), stringResource(2131826242))

        val nicknameField = LabeledTextField(cardState.value.nickName)
        // Every keystroke replaces nickName with the full current field text, without validation
        // or trimming.
        nicknameField.onValueChange = { value -> cardState.value.nickName = value }
        nicknameField.modifier = Modifier.padding(top = dimensionResource(2131165659))
            .fillMaxWidth()
            .testTag(nicknameTestTag)
        nicknameField.automationTag = nicknameTag
        nicknameField.labelRes = 2131821366
        // The slot lambda is always set, and the emptiness check runs inside it. So the clear icon
        // appears or disappears whenever the slot recomposes, with no need to reassign
        // trailingIcon.
        nicknameField.trailingIcon = {
            if (cardState.value.nickName.isNotEmpty()) {
                val clearIcon = IconButtonModel()
                clearIcon.painter = painterResource(2131231351)
                clearIcon.modifier = Modifier.padding(end = dimensionResource(2131165428))
                    .clickable { cardState.value.nickName = "" }
                    .semantics { contentDescription = nicknameTag }
                    .testTag(clearNicknameTestTag)
                clearIcon.contentDescription = clearNicknameDescription
                ShapedButton(clearIcon)
            }
        }
        nicknameField.singleLine = true
        // Sentence capitalisation on a text keyboard, unlike the numeric keyboards used by the
        // card fields.
        nicknameField.keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text
        )
        // errorAlt is used in both themes here. No errorContainerColor is passed, so the defaults
        // of OutlinedTextFieldDefaults.colors apply to it.
        val errorColor = AppColors.errorAlt
        nicknameField.colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutral,
            unfocusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutral,
            errorCursorColor = errorColor,
            errorBorderColor = errorColor,
            errorLabelColor = errorColor
        )
        EditableTextField(nicknameField)
    }

    /**
     * Card number input. For a new card (id -1) it is an editable field, masked unless the user
     * reveals it, with a clear icon and a type icon that follows the digits. For any other card it
     * is a read-only field showing the stored number behind a "***" prefix, never masked and
     * without a clear icon. Text lives in a remembered TextFieldState and is copied back into
     * cardState on every recomposition.
     */
    @Composable
    fun CardNumberField(
        showScanCardAlertDialog: MutableState<Boolean>,
        cardState: MutableState<SavedCardModel>,
        cardUserState: AddEditCardUserState
    ) {
        val isCardNumberVisible = cardUserState.isCardNumberVisible
        val isCardNumberError = cardUserState.isCardNumberError

        val cardNumberTag = AutomationStrings.joinWithUnderscore(AutomationStrings.joinWithUnderscore(stringResource(2131821368)))
        val cardNumberTestTag =
            AutomationStrings.joinWithUnderscore(stringResource(2131821369), stringResource(2131826272))
        val cardTypeDescription = AutomationStrings.joinWithUnderscore(AutomationStrings.joinWithUnderscore(stringResource(2131821359)))
        val cardTypeTestTag =
            AutomationStrings.joinWithUnderscore(stringResource(2131821365), stringResource(2131826252))
        val clearCardNumberDescription =
            AutomationStrings.joinWithUnderscore(AutomationStrings.joinWithUnderscore(stringResource(2131821729)))
        val clearCardNumberTestTag =
            AutomationStrings.joinWithUnderscore(stringResource(2131821730), stringResource(2131826242))
        val errorDescription = AutomationStrings.joinWithUnderscore(stringResource(2131822840))
        val errorTestTag =
            AutomationStrings.joinWithUnderscore(stringResource(2131823532), stringResource(2131826271))
        val errorIconDescription = AutomationStrings.joinWithUnderscore(stringResource(2131823566))
        val errorIconTestTag =
            AutomationStrings.joinWithUnderscore(stringResource(2131823532), stringResource(2131826252))

        // A card that is not yet saved has id -1; saved cards only show a masked number.
        val isNewCard = cardState.value.id == -1
        // For a saved card whose stored cardDisplayNumber is "1111", the field starts as
        // "***1111".
        val cardDisplayNumber = if (isNewCard) {
            cardState.value.cardDisplayNumber
        } else {
            "***" + cardState.value.cardDisplayNumber
        }
        // rememberTextFieldState uses this initial text and cursor only on first composition. The
        // cursor starts at the end, for example TextRange(7, 7) for "***1111", and later changes
        // to the model do not reset the field.
        val cardNumberTextState =
            rememberTextFieldState(cardDisplayNumber, TextRange(cardDisplayNumber.length, cardDisplayNumber.length))
        // Keeps the model in step with what the field holds. For a saved card, this writes the
        // prefixed text, for example "***1111", back into cardDisplayNumber.
        cardState.value.cardDisplayNumber = cardNumberTextState.text.toString()
        // For a new card, the card type is recomputed from the current field text on each recomposition, so the
        // leading icon follows the digits as they are typed or cleared; an unrecognised or empty
        // number falls through to the default icon.
        if (isNewCard) cardState.value.type =
            CardTypeDetector.detectCardType(cardNumberTextState.text.toString(), AppConfig.supportedCardTypes)

        // Keyed on Unit, so this runs once when the field enters composition and not on later
        // recompositions. It clears any card number error left from earlier, so the screen opens
        // without a red field.
        LaunchedEffect(Unit) {
            cardUserState.isCardNumberError.value = false
        }

        val cardNumberField = LabeledTextField(cardNumberTextState.text.toString())
        // Attaching the remembered state means the field reads and edits that state. The string
        // passed to the constructor is the text at this recomposition.
        cardNumberField.textFieldState = cardNumberTextState
        cardNumberField.onValueChange = { value -> cardUserState.onCardNumberChanged(cardState, value) }
        // Focus gains and losses are both reported to cardUserState through
        // onCardNumberFocusChanged, using the isFocused flag.
        cardNumberField.modifier = Modifier
            .semantics { contentDescription = cardNumberTag }
            .clearAndSetSemantics { }
            .testTag(cardNumberTestTag)
            .fillMaxWidth()
            .onFocusChanged { focusState -> cardUserState.onCardNumberFocusChanged(focusState.isFocused) }
        cardNumberField.labelRes = 2131821370
        // Each known type code picks its own icon, and any other value picks the last resource.
        // Tint Color.Unspecified draws the image in its own colours instead of tinting it.
        cardNumberField.leadingIcon = {
            val cardTypeIcon = when (cardState.value.type) {
                "01" -> 2131231460
                "03" -> 2131231464
                "04" -> 2131231467
                "06" -> 2131231471
                "11" -> 2131231461
                "13" -> 2131231462
                "15" -> 2131231465
                "16" -> 2131231466
                "17" -> 2131231468
                "18" -> 2131231469
                "19" -> 2131231472
                "20" -> 2131231470
                else -> 2131231473
            }
            val cardTypeImage = IconButtonModel()
            cardTypeImage.tint = Color.Unspecified
            cardTypeImage.painter = painterResource(cardTypeIcon)
            cardTypeImage.modifier = Modifier
                .padding(start = dimensionResource(2131165659), end = dimensionResource(2131165659))
                .testTag(cardTypeTestTag)
            cardTypeImage.contentDescription = cardTypeDescription
            ImageWithPainter(cardTypeImage)
        }
        // The visibility toggle appears only when showCardNumberToggle is true. Its icon, test tag
        // and description all swap with isCardNumberVisible, and a tap calls
        // toggleCardNumberVisibility.
        cardNumberField.trailingIcon = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (cardUserState.showCardNumberToggle.value) {
                    val visibilityIcon = IconButtonModel()
                    visibilityIcon.painter = if (isCardNumberVisible.value) {
                        painterResource(2131231456)
                    } else {
                        painterResource(2131231459)
                    }
                    val visibilityModifier = Modifier.padding(end = dimensionResource(2131165428))
                        .clickable { cardUserState.toggleCardNumberVisibility() }
                    val visibilityTestTag = if (isCardNumberVisible.value) {
                        AutomationStrings.joinWithUnderscore(stringResource(2131823369), stringResource(2131826252))
                    } else {
                        AutomationStrings.joinWithUnderscore(stringResource(2131825965), stringResource(2131826252))
                    }
                    visibilityIcon.modifier = visibilityModifier.testTag(visibilityTestTag)
                    visibilityIcon.contentDescription = if (isCardNumberVisible.value) {
                        stringResource(2131823368)
                    } else {
                        stringResource(2131825964)
                    }
                    ShapedButton(visibilityIcon)
                }
                // The clear icon needs both a non-empty number and a new card, so saved cards
                // never show it. The click empties both the TextFieldState and the model, so they
                // agree before the next recomposition copies the field text into the model again.
                if (cardState.value.cardDisplayNumber.isNotEmpty() && isNewCard) {
                    val clearIcon = IconButtonModel()
                    clearIcon.painter = painterResource(2131231351)
                    clearIcon.modifier = Modifier.padding(end = dimensionResource(2131165428))
                        .clickable {
                            cardNumberTextState.clearText()
                            cardState.value.cardDisplayNumber = ""
                        }
                        .testTag(clearCardNumberTestTag)
                    clearIcon.contentDescription = clearCardNumberDescription
                    ShapedButton(clearIcon)
                }
            }
        }
        // Masking applies only to a new card that is not revealed. A saved card always shows its
        // text as is, including the "***" prefix.
        cardNumberField.visualTransformation = if (isNewCard && !isCardNumberVisible.value) {
            PasswordVisualTransformation()
        } else {
            VisualTransformation.None
        }
        // Cases are checked in order. A hidden toggle gives 2 whatever the card; a shown toggle on
        // a new, unrevealed card gives 1; every other case gives 0.
        cardNumberField.displayMode = if (!cardUserState.showCardNumberToggle.value) {
            2
        } else if (isNewCard && !isCardNumberVisible.value) {
            1
        } else {
            0
        }
        // The input handler receives the same error state that drives isError and errorVisible
        // below.
        cardNumberField.inputHandler = CardNumberInputHandler(isCardNumberError)
        // Numeric keyboard, plus a platform option string passed through to the input method.
        cardNumberField.keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            platformImeOptions = PlatformImeOptions("disableToolbar=true")
        )
        cardNumberField.singleLine = true
        cardNumberField.isError = isCardNumberError.value
        cardNumberField.errorVisible = isCardNumberError.value
        // The message is chosen in order: a blank number gives the first message even when the
        // error flag is false, a raised flag gives the second, and otherwise the third. It is
        // shown only while errorVisible is true.
        cardNumberField.errorMessage = if (cardState.value.cardDisplayNumber.isBlank()) {
            stringResource(2131821373)
        } else if (isCardNumberError.value) {
            stringResource(2131823575)
        } else {
            stringResource(2131822781)
        }
        cardNumberField.errorDescription = errorDescription
        cardNumberField.errorTestTag = errorTestTag
        cardNumberField.errorIconDescription = errorIconDescription
        cardNumberField.errorIconTestTag = errorIconTestTag
        cardNumberField.layoutMode = 2
        // Only a new card can be edited. Saved cards show their masked number read-only.
        cardNumberField.isEditable = isNewCard

        val errorBorderColor = if (isDarkTheme()) AppColors.errorAlt else AppColors.error
        val errorCursorColor = if (isDarkTheme()) AppColors.errorAlt else AppColors.error
        val errorLabelColor = if (isDarkTheme()) AppColors.errorAlt else AppColors.error
        cardNumberField.colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutral,
            unfocusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutral,
            errorContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutral,
            errorCursorColor = errorCursorColor,
            errorBorderColor = errorBorderColor,
            errorLabelColor = errorLabelColor
        )

        // The layout below receives the fully configured field along with the scan-dialog state.
        FieldLayout(cardNumberField, showScanCardAlertDialog)
    }

    /**
     * Places the configured card number field in a full-width, weighted row inside a padded
     * column. Its supporting text (error or helper) is drawn underneath. It draws with
     * EditableTextFieldContent rather than EditableTextField, unlike NicknameSection and
     * FieldBlock.
     */
    @Composable
    fun FieldLayout(
        textFieldState: LabeledTextField,
        showScanCardAlertDialog: MutableState<Boolean>
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                top = dimensionResource(2131165318),
                bottom = dimensionResource(2131165659)
            )
        ) {
            textFieldState.modifier.weight(1f)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    EditableTextFieldContent(textFieldState)
                }
            }
            TextFieldSupportingText(textFieldState)
        }
    }

    /**
     * A whole row of checkbox plus label, toggled as one unit. The Checkbox has onCheckedChange
     * set to null, so taps are handled by the row's toggleable modifier, which reports the role as
     * Checkbox. The row shows the checked value passed in, so the caller's onCheckChanged must
     * update its own state for the tick to change.
     */
    @Composable
    fun CheckboxRow(
        enabled: Boolean,
        text: String,
        testTag: String,
        userDataPreference: UserDataPreference?,
        checked: Boolean,
        onCheckChanged: (Boolean) -> Unit
    ) {
        val textTag = AutomationStrings.joinWithUnderscore(text)
        // The scope is tied to this composable. The callback runs in a coroutine launched after
        // the click and is cancelled if the row leaves composition first.
        val scope = rememberCoroutineScope()
        val rowModifier = k_2.c(Modifier)
            .padding(top = dimensionResource(2131165318))
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = { scope.launch { onCheckChanged(!checked) } }
            )
            .testTag(AutomationStrings.joinWithUnderscore(testTag, stringResource(2131826244)))
        Row(
            modifier = rowModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val checkboxModifier = Modifier.semantics { }
                .testTag(AutomationStrings.joinWithUnderscore(testTag, stringResource(2131826252)))
            // The checked fill depends on the theme, and the tick is always neutral.
            val checkedColor = if (!isDarkTheme()) AppColors.checkboxChecked else AppColors.checkboxCheckedAlt
            val checkmarkColor = AppColors.neutral
            Checkbox(
                checked = checked,
                onCheckedChange = null,
                modifier = checkboxModifier,
                enabled = enabled,
                colors = CheckboxDefaults.colors(checkedColor = checkedColor, checkmarkColor = checkmarkColor)
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                val style = MaterialTheme.typography.titleMedium
                // Label text is bodyText in light theme and the neutral tick colour in dark theme.
                val textColor = if (!isDarkTheme()) {
                    AppColors.bodyText
                } else if (isDarkTheme()) {
                    checkmarkColor
                } else {
                    AppColors.errorAlt
                }
                Text(
                    text = text,
                    modifier = Modifier.padding(start = dimensionResource(2131165394))
                        .semantics { contentDescription = textTag }
                        .testTag(AutomationStrings.joinWithUnderscore(testTag, stringResource(2131826271))),
                    color = textColor,
                    style = style
                )
            }
        }
    }

    /**
     * Clear icon used as the security code field's trailing icon. Tapping it sets
     * cardState.value.securityCode to an empty string, which also removes the icon once the field
     * recomposes, since the icon depends on a non-empty code.
     */
    @Composable
    fun ChangeCardAction(
        cardState: MutableState<SavedCardModel>
    ) {
        val clearDescription = AutomationStrings.joinWithUnderscore(AutomationStrings.joinWithUnderscore(stringResource(2131821725)))
        val clearTestTag =
            AutomationStrings.joinWithUnderscore(stringResource(2131821726), stringResource(2131826242))
        val clearIcon = IconButtonModel()
        clearIcon.painter = painterResource(2131231351)
        clearIcon.modifier = Modifier.padding(start = dimensionResource(2131166002))
            .clickable { cardState.value.securityCode = "" }
            .testTag(clearTestTag)
        clearIcon.contentDescription = clearDescription
        ShapedButton(clearIcon)
    }

    /**
     * Clear icon used as the expiry field's trailing icon. Tapping it sets
     * cardState.value.expiryDate to an empty string. Unlike ChangeCardAction it has no padding.
     */
    @Composable
    fun RemoveCardAction(
        cardState: MutableState<SavedCardModel>
    ) {
        val clearDescription = AutomationStrings.joinWithUnderscore(AutomationStrings.joinWithUnderscore(stringResource(2131821746)))
        val clearTestTag =
            AutomationStrings.joinWithUnderscore(stringResource(2131821747), stringResource(2131826242))
        val clearIcon = IconButtonModel()
        clearIcon.painter = painterResource(2131231351)
        clearIcon.modifier = Modifier
            .clickable { cardState.value.expiryDate = "" }
            .testTag(clearTestTag)
        clearIcon.contentDescription = clearDescription
        ShapedButton(clearIcon)
    }

    /**
     * Chooses the controls below the card fields in three cases checked in order. First,
     * screenMode 4 with id -1 or -2 shows only the default-card checkbox. Second, id -1 with
     * screenMode 1, 2, 3 or 5 shows a save-to-profile checkbox, and the default checkbox slides in
     * under it when it is ticked. Third, every other case (a saved card, a new card in any other
     * mode, or id -2 outside mode 4) shows the nickname field plus the default checkbox.
     */
    @Composable
    fun SaveCardSection(
        isSaveCardToProfile: MutableState<Boolean>,
        cardState: MutableState<SavedCardModel>,
        cardUserState: AddEditCardUserState
    ) {
        val isNewCard = cardState.value.id == -1
        val isPendingCard = cardState.value.id == -2
        val screenMode = cardUserState.screenMode
        if (screenMode == 4 && (isNewCard || isPendingCard)) {
            CheckboxRow(
                true,
                stringResource(2131825708),
                stringResource(2131825709),
                cardUserState.userDataPreference,
                cardState.value.isDefault,
                { checked -> cardState.value.isDefault = checked }
            )
        } else if (isNewCard && listOf(1, 3, 2, 5).contains(screenMode)) {
            // In modes 3 and 5 the save checkbox is shown but disabled, so isSaveCardToProfile
            // keeps whatever value the caller set.
            val enabled = screenMode != 3 && screenMode != 5
            CheckboxRow(
                enabled,
                stringResource(2131825443),
                stringResource(2131825444),
                cardUserState.userDataPreference,
                isSaveCardToProfile.value,
                { checked ->
                    isSaveCardToProfile.value = checked
                    // Unticking save also clears isDefault, so the default box, now hidden by the
                    // animation, cannot stay ticked for a card that is not being saved.
                    if (!checked) {
                        cardState.value.isDefault = false
                    }
                }
            )
            // The default checkbox appears only while saving is ticked. On entry the fade lasts
            // 1000 ms and the expansion 1300 ms; on exit both the fade and the shrink last 1000
            // ms.
            AnimatedVisibility(
                visible = isSaveCardToProfile.value,
                enter = fadeIn(tween(1000)) + expandVertically(tween(1300)),
                exit = fadeOut(tween(1000)) + shrinkVertically(tween(1000))
            ) {
                Column {
                    CheckboxRow(
                        true,
                        stringResource(2131825708),
                        stringResource(2131825709),
                        cardUserState.userDataPreference,
                        cardState.value.isDefault,
                        { checked -> cardState.value.isDefault = checked }
                    )
                }
            }
        } else {
            // Nickname comes first, then the default checkbox, whose callback writes straight into
            // cardState.value.isDefault.
            NicknameSection(cardState)
            CheckboxRow(
                true,
                stringResource(2131825708),
                stringResource(2131825709),
                cardUserState.userDataPreference,
                cardState.value.isDefault,
                { checked -> cardState.value.isDefault = checked }
            )
        }
    }

    /**
     * Stacks a FormFieldState field over its supporting text in a column that uses the caller's
     * modifier. It is used for the expiry date with a half-row weight.
     */
    @Composable
    fun TextFieldColumn(state: FormFieldState, modifier: Modifier) {
        Column(modifier = modifier) {
            FormTextField(state)
            FormFieldSupportingText(state)
        }
    }

    /**
     * Same stack as TextFieldColumn but for a LabeledTextField. It is used for the security code
     * with a half-row weight.
     */
    @Composable
    fun FieldBlock(
        textFieldState: LabeledTextField,
        modifier: Modifier
    ) {
        Column(modifier = modifier) {
            EditableTextField(textFieldState)
            TextFieldSupportingText(textFieldState)
        }
    }

}
