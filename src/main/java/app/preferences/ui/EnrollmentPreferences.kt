/*
 * Renders the enrollment part of a preferences screen: an optional section header, an email card
 * and a phone card built from the model's matching entities, an info link under each card, a
 * restriction dialog, and the reaction to pin verification state. EnrollmentScreen creates two
 * empty lists on each composition. It fills them through areViewsDisplayedComposable03 (entities
 * of type "02") and areViewsDisplayedComposable01 (type "01", with formatted values), then hands
 * each list to EntityColumn, which renders every row through CheckIcon, EntityValueRow and
 * EnrollmentEntityItem with EnrollmentEntityContent. State is shared through PreferenceViewModel:
 * the builders write userEmail, userPhone, isInitialized and isEditing, the link rows and
 * handlePinVerificationState read them, and link taps set isSaveEnabledRef while RestrictionDialog
 * clears it. Because those writes happen during composition, the call order in EnrollmentScreen
 * decides which values each reader sees.
 */
package app.preferences.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.navigation.NavController
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.ErrorDialogButtons as InfoDialog
import app.ui.LoadingDialog
import enrollment.MatchingEntities
import enrollment.StringTriple
import app.resource.flow.PinUiState
import theme.DarkThemeChecker
import app.sysator.PreferenceViewModel

/**
 * Builds the rows for the card shown under the email label. It clears the passed list, appends one
 * StringTriple (value, status, number) per matching entity of type "02" in input order, and may
 * append a single placeholder row whose first element is the localized add-email string. It also
 * writes userEmail, userPhone and isInitialized on the view model, so it must run before
 * EnrollmentScreen evaluates the LinkedTextRow gate.
 */
@Composable
fun areViewsDisplayedComposable03(
    matchingEntities: List<MatchingEntities>?,
    enrollmentEntityType1: ArrayList<StringTriple>,
    preferencesViewModel: PreferenceViewModel,
    model: PreferencesDataModel?
) {
    // True only when the model, its subcategory response and its list are all non-null and at
    // least one subcategory has type "020". Any null along the safe-call chain compares as not
    // true, so no add row is offered.
    val is020SubCategoryAvailable = model?.subcategoryResponse?.subcategories?.any { subCategory ->
        subCategory.subcategoryType == "020"
    } == true

    if (!matchingEntities.isNullOrEmpty()) {
        // Clearing makes the list hold only the current entities. The else branch below does not
        // clear, but EnrollmentScreen passes a fresh list on each composition.
        enrollmentEntityType1.clear()
        matchingEntities.forEach { record ->
            if (record.entityType == "02") {
                enrollmentEntityType1.add(
                    StringTriple(
                        record.entityValue,
                        record.entityStatus,
                        record.entityNumber
                    )
                )
            }
            // The first record with status "02" supplies the values for the pin verification
            val savedRecord = enrollmentEntityType1.firstOrNull { it.second == "02" }
            // The lookup runs after every record, but the list only grows, so once a match is
            // found it stays the same first status-"02" row. For example, rows with statuses "01",
            // "02", "02" yield the second row every time.
            if (savedRecord != null) {
                // The third element (entity number) goes to userEmail and the first (displayed
                // value) to userPhone. handlePinVerificationState later passes both holders to the
                // pin verification destination.
                preferencesViewModel.userEmail.value = savedRecord.third.toString()
                preferencesViewModel.userPhone.value = savedRecord.first.toString()
            }
            // Reassigned on every record, so after the loop it is true exactly when some type-"02"
            // record has status "02". When matchingEntities is null or empty it is not touched and
            // keeps its earlier value.
            preferencesViewModel.isInitialized = savedRecord != null
        }

        // size counts all matching entities of both types. For example, 4 phone plus 6 email
        // entries (10) suppress the add row, while 9 allow it. The add row is always appended
        // last.
        if (matchingEntities.size < 10 && is020SubCategoryAvailable) {
            // The placeholder's first element is the localized add-email text.
            // EnrollmentEntityContent and EnrollmentEntityItem recognise add rows by an exact,
            // case-sensitive comparison against this string.
            enrollmentEntityType1.add(StringTriple(stringResource(R.string.add_email_address)))
        }
    } else {
        // With no entities the list gets only the placeholder, and only when "020" is offered.
        // isInitialized is left unchanged on this path.
        if (is020SubCategoryAvailable) {
            enrollmentEntityType1.add(StringTriple(stringResource(R.string.add_email_address)))
        }
    }
}

/**
 * Phone counterpart of areViewsDisplayedComposable03. It takes entities of type "01", formats
 * their values, gates the placeholder on subcategory "019" and writes isEditing instead of
 * isInitialized. EnrollmentScreen calls it after the email builder, so its userEmail and userPhone
 * writes replace the email ones unless enrollmentStatus is "Email".
 */
@Composable
fun areViewsDisplayedComposable01(
    matchingEntities: List<MatchingEntities>?,
    enrollmentEntityType: ArrayList<StringTriple>,
    preferencesViewModel: PreferenceViewModel,
    model: PreferencesDataModel?
) {
    val is019SubCategoryAvailable = model?.subcategoryResponse?.subcategories?.any { subCategory ->
        subCategory.subcategoryType == "019"
    } == true

    if (!matchingEntities.isNullOrEmpty()) {
        enrollmentEntityType.clear()
        matchingEntities.forEach { record ->
            if (record.entityType == "01") {
                // Formats the value as xxx-xxx-rest
                val splitNumber = record.entityValue!!.chunked(6)
                /**
                 * Example: "5551234567" chunked(6) gives "555123" and "4567". The first chunk
                 * split into "555" and "123" and joined gives "555-123", and appending "-4567"
                 * produces "555-123-4567". The value is asserted non-null and needs more than six
                 * characters to have a second chunk.
                 */
                val maskEmailNumber = splitNumber[0].chunked(3).joinToString("-") + "-" + splitNumber[1]
                enrollmentEntityType.add(
                    StringTriple(
                        maskEmailNumber,
                        record.entityStatus,
                        record.entityNumber
                    )
                )
            }
            // The first record with status "02" supplies the values for the pin verification
            val savedRecord = enrollmentEntityType.firstOrNull { it.second == "02" }
            // While enrollmentStatus is "Email", the values written by the email builder are left
            // in place, so the pin screen receives those instead.
            if (savedRecord != null && preferencesViewModel.enrollmentStatus != "Email") {
                preferencesViewModel.userEmail.value = savedRecord.third.toString()
                preferencesViewModel.userPhone.value = savedRecord.first.toString()
            }
            // Same pattern as isInitialized: it ends true exactly when some type-"01" record has
            // status "02", and it gates LinkedTextSection in EnrollmentScreen.
            preferencesViewModel.isEditing = savedRecord != null
        }

        // Uses the same limit of 10 entities counted across both types as the email list, but is
        // gated on subcategory "019".
        if (matchingEntities.size < 10 && is019SubCategoryAvailable) {
            enrollmentEntityType.add(StringTriple(stringResource(R.string.add_phone_number)))
        }
    } else {
        if (is019SubCategoryAvailable) {
            enrollmentEntityType.add(StringTriple(stringResource(R.string.add_phone_number)))
        }
    }
}

/**
 * Renders the underlined, end-aligned "Add" or "Edit" action for one row; tapping it calls
 * navigateToAddEditEntity with the model. The mode, accessibility description and test tag all
 * come from two checks: whether the row is a placeholder, and whether labelValue equals
 * phoneNumberTitleText.
 */
@Composable
fun EnrollmentEntityContent(
    enrollmentEntityType: StringTriple,
    labelValue: String,
    phoneNumberTitleText: String,
    navController: NavController,
    model: PreferencesDataModel?,
    preferencesViewModel: PreferenceViewModel,
    context: Context,
    index: Int,
    modifier: Modifier,
    btnType: String,
    addEmailAddressCntDesc: String,
    addPhoneNumberCntDesc: String,
    editPhoneNumberCntDesc: String,
    editEmailBtnCntDesc: String,
    addEmailAddressTestTag: String,
    addPhoneNumberTestTag: String,
    editPhoneNumberTestTag: String,
    editEmailBtnTestTag: String,
) {
    val phoneNumberTitle = enrollmentEntityType.first
    // Controlling modes: "Add" or "Edit" the data in the block corresponding to the entity flow, depending on the type of communication.
    val addPhoneNumberText = stringResource(R.string.add_phone_number)
    val addEmailAddressText = stringResource(R.string.add_email_address)
    // A row is in add mode only when its first element exactly equals one of the two placeholder
    // strings appended by the list builders. Any real value, including an empty one, gives edit
    // mode.
    val isAddEntity = phoneNumberTitle.equals(stringResource(R.string.add_phone_number), ignoreCase = false) ||
            phoneNumberTitle.equals(stringResource(R.string.add_email_address), ignoreCase = false)
    // itemRes is the visible word. btnType, passed in from EnrollmentEntityItem, is decided by the
    // same comparison and builds the click label as btnType + " " + labelValue.
    val itemRes = stringResource(if (isAddEntity) R.string.add else R.string.edit)
    // Set the color based on the current theme (dark or light)
    val color = if (DarkThemeChecker.checkDarkTheme()) AppColors.RowValueDark else AppColors.TextLight
    val textStyle = MaterialTheme.typography.titleSmall.copy(
        fontSize = dpToSp(dimensionResource(R.dimen.spacing_regular)),
        lineHeight = dpToSp(dimensionResource(R.dimen.line_height_button))
    )
    // Modifier for text with click action for navigation
    val textModifier = modifier
        .fillMaxWidth()
        .padding(
            end = dimensionResource(R.dimen.spacing_regular),
            bottom = dimensionResource(R.dimen.spacing_bottom)
        )
        .clickable(onClickLabel = btnType + " " + labelValue, role = Role.Button) {
            navController.navigateToAddEditEntity(model)
        }
        .semantics {
            // In the phone card labelValue and phoneNumberTitleText both come from
            // R.string.phone_numbers_label, so the phone descriptions are chosen. In the email
            // card they differ, so the email descriptions are used.
            contentDescription = if (isAddEntity) {
                if (labelValue == phoneNumberTitleText) addPhoneNumberCntDesc else addEmailAddressCntDesc
            } else {
                if (labelValue == phoneNumberTitleText) editPhoneNumberCntDesc else editEmailBtnCntDesc
            }
        }
    // Test tag based on the entity and value text
    val testTag = if (!phoneNumberTitle.equals(addPhoneNumberText, false) &&
        !phoneNumberTitle.equals(addEmailAddressText, false)
    ) {
        // Edit tags carry the row's 1-based index from EnrollmentEntityItem and add tags do not.
        // Each list holds at most one add row.
        if (labelValue == phoneNumberTitleText) editPhoneNumberTestTag else editEmailBtnTestTag
    } else {
        if (labelValue == phoneNumberTitleText) addPhoneNumberTestTag else addEmailAddressTestTag
    }
    Text(
        modifier = textModifier.testTag(testTag),
        text = itemRes,
        color = color,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.End,
        style = textStyle
    )
}

/**
 * Precomputes the descriptions and test tags for both add and edit mode and for both phone and
 * email, then delegates to EnrollmentEntityContent, which picks one of each. Nothing is rendered
 * when enrollmentEntityType is null.
 */
@Composable
fun EnrollmentEntityItem(
    enrollmentEntityType: StringTriple?,
    labelValue: String,
    phoneNumberTitleText: String,
    navController: NavController,
    model: PreferencesDataModel?,
    preferencesViewModel: PreferenceViewModel,
    context: Context,
    index: Int,
    modifier: Modifier,
) {
    // index is 0-based from EntityColumn, while tags are 1-based. For example, index 0 gives the
    // suffix "_1", matching the CheckIcon and EntityValueRow tags on the same row.
    val tagIndex = index + 1
    // Content description and tag generation
    val addEmailAddressCntDesc =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.add))
    val addEmailAddressTestTag = AutomationStrings.appendSuffix(
        stringResource(R.string.add_email_address_tag),
        stringResource(R.string.tag_suffix_button)
    )

    // Both add descriptions, and both edit descriptions below, are built from the same string, so
    // phone and email actions differ only in their test tags.
    val addPhoneNumberCntDesc =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.add))
    val addPhoneNumberTestTag = AutomationStrings.appendSuffix(
        stringResource(R.string.add_phone_number_tag),
        stringResource(R.string.tag_suffix_button)
    )

    val editPhoneNumberCntDesc =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.edit))
    val editPhoneNumberTestTag = AutomationStrings.appendSuffix(
        stringResource(R.string.edit_phone_tag) + "_" + tagIndex,
        stringResource(R.string.tag_suffix_button)
    )

    val editEmailBtnCntDesc =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.edit))
    val editEmailBtnTestTag = AutomationStrings.appendSuffix(
        stringResource(R.string.edit_email_tag) + "_" + tagIndex,
        stringResource(R.string.tag_suffix_button)
    )

    // Determine the button text: "Add" for the add entries, "Edit" otherwise
    val phoneType = enrollmentEntityType?.first
    // Same add/edit test as isAddEntity in EnrollmentEntityContent. A null row gives a null
    // phoneType that equals neither string, so "Edit" is chosen, though nothing is rendered in
    // that case.
    val btnType = stringResource(
        if (phoneType.equals(stringResource(R.string.add_phone_number), ignoreCase = false) ||
            phoneType.equals(stringResource(R.string.add_email_address), ignoreCase = false)
        ) R.string.add else R.string.edit
    )

    // Conditional display for enrollment entity content
    enrollmentEntityType?.let {
        EnrollmentEntityContent(
            enrollmentEntityType = it,
            labelValue = labelValue,
            phoneNumberTitleText = phoneNumberTitleText,
            navController = navController,
            model = model,
            preferencesViewModel = preferencesViewModel,
            context = context,
            index = index,
            modifier = modifier,
            btnType = btnType,
            addEmailAddressCntDesc = addEmailAddressCntDesc,
            addPhoneNumberCntDesc = addPhoneNumberCntDesc,
            editPhoneNumberCntDesc = editPhoneNumberCntDesc,
            editEmailBtnCntDesc = editEmailBtnCntDesc,
            addEmailAddressTestTag = addEmailAddressTestTag,
            addPhoneNumberTestTag = addPhoneNumberTestTag,
            editPhoneNumberTestTag = editPhoneNumberTestTag,
            editEmailBtnTestTag = editEmailBtnTestTag
        )
    }
}

/**
 * Shows the enrollments description text with a content description and test tag, and with no
 * click handler. EnrollmentScreen places it right after PhoneSectionHeader under the same
 * condition.
 */
@Composable
fun AddEntityButton() {
    val contentDesc = AutomationStrings.joinWithUnderscore(stringResource(R.string.enrollments_description))
    val text = stringResource(R.string.enrollments_description)
    val textColor =
        if (DarkThemeChecker.checkDarkTheme()) AppColors.TextDark else AppColors.RowValueLight
    Text(
        text = text,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_description)),
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_description))
        ),
        color = textColor,
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.spacing_description_end))
            .semantics { contentDescription = contentDesc }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.enrollments_description_tag),
                    stringResource(R.string.tag_suffix_text)
                )
            )
            .wrapContentWidth()
    )
}

/**
 * Draws the verified icon in front of a row's value; EntityColumn composes it only for rows whose
 * status is "02". Its tag uses index + 1, like the other tags on that row.
 */
@Composable
fun CheckIcon(index: Int) {
    val defaultPhoneVerifiedCntDesc =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.verified_icon_desc))
    val modifier = Modifier
        .padding(
            start = dimensionResource(R.dimen.spacing_bottom),
            end = dimensionResource(R.dimen.spacing_small)
        )
        .testTag(
            AutomationStrings.appendSuffix(
                stringResource(R.string.verified_icon_tag) + "_" + (index + 1),
                stringResource(R.string.tag_suffix_icon)
            )
        )

    // A Color.Unspecified tint draws the drawable in its own colors instead of tinting it.
    Icon(
        painter = painterResource(R.drawable.ic_verified),
        contentDescription = defaultPhoneVerifiedCntDesc,
        modifier = modifier,
        tint = Color.Unspecified
    )
}

/**
 * Renders the info sentence under the email card as a prefix, an underlined link and a suffix. A
 * tap inside the annotated range sets isSaveEnabledRef to true, which makes RestrictionDialog
 * appear at the end of EnrollmentScreen. EnrollmentScreen shows this row only when isInitialized
 * is true.
 */
@Composable
fun LinkedTextRow(preferencesViewModel: PreferenceViewModel) {
    // LinkedText section
    val linkedText = stringResource(R.string.email_info_link)
    val annotatedString = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = if (DarkThemeChecker.checkDarkTheme()) AppColors.TextDark else AppColors.TextLight,
                fontWeight = FontWeight.Medium
            )
        ) {
            // The trailing space separates the prefix from the link, because the link span adds no
            // space of its own.
            append(stringResource(R.string.email_info_prefix) + " ")
        }
        // The annotation's tag and value are both the link text, and onClick looks it up by that
        // same tag. The annotation stays open until pop(), so its range covers the link, the
        // following space and the suffix.
        pushStringAnnotation(tag = linkedText, annotation = linkedText)
        withStyle(
            SpanStyle(
                color = if (!DarkThemeChecker.checkDarkTheme()) AppColors.TextLight else AppColors.TextDark,
                fontWeight = FontWeight.W600,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(linkedText)
        }
        withStyle(
            SpanStyle(
                color = if (DarkThemeChecker.checkDarkTheme()) AppColors.TextDark else AppColors.TextLight,
                fontWeight = FontWeight.Medium
            )
        ) {
            append(" ")
            append(stringResource(R.string.email_info_suffix))
        }
        pop()
    }

    // The spoken description is spaced as the visible text is.
    val labelText = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.email_info_prefix) + " " +
                stringResource(R.string.email_info_link) + " " +
                stringResource(R.string.email_info_suffix)
    )

    // In onClick, getStringAnnotations with start and end equal to the tapped offset returns only
    // annotations covering that character. Taps on the prefix find none and do nothing.
    ClickableText(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.spacing_small))
            .semantics { contentDescription = labelText }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.email_info_link_tag),
                    stringResource(R.string.tag_suffix_link)
                )
            ),
        text = annotatedString,
        style = MaterialTheme.typography.bodyMedium.copy(
            textAlign = TextAlign.Left,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_small))
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(tag = linkedText, start = offset, end = offset)
                .firstOrNull()
                ?.let { preferencesViewModel.isSaveEnabledRef.value = true }
        }
    )
}

/**
 * Renders the value text of one row. The test tag name comes from the card's value description,
 * and the displayed text and color come from the row's value and status.
 */
@Composable
fun EntityValueRow(
    entityType: StringTriple?,
    labelContentCntDesc: String,
    modifier: Modifier,
    index: Int,
) {
    // The description is the raw first element, so a status-"02" row is spoken without the "*"
    // that its visible text carries.
    val entityLabelText = entityType?.first.toString()
    // The tag is chosen by comparing against the email value's description; anything else,
    // including the phone description, gets the phone tag.
    val tagName = if (labelContentCntDesc == AutomationStrings.joinWithUnderscore(stringResource(R.string.email_address_value_desc))) {
        stringResource(R.string.email_address_value_tag)
    } else {
        stringResource(R.string.phone_number_value_tag)
    }

    // An empty value shows the empty_entity_value string. Status "02" appends "*", so
    // "555-123-4567" becomes "555-123-4567*". Any other value is shown unchanged. A non-null row
    // with a non-null first element is required, because the other branches assert it.
    val textValue: String = if (entityType?.first?.length == 0) {
        stringResource(R.string.empty_entity_value)
    } else if (entityType?.second == "02") {
        entityType.first!! + "*"
    } else {
        entityType?.first!!
    }
    // The dark theme marks status-"02" rows with TextDark and shows other rows in RowValueDark.
    // The light theme uses RowValueLight for every row.
    val color = if (DarkThemeChecker.checkDarkTheme()) {
        if (entityType!!.second == "02") AppColors.TextDark else AppColors.RowValueDark
    } else {
        AppColors.RowValueLight
    }
    val textStyle = MaterialTheme.typography.titleMedium.copy(
        fontSize = dpToSp(dimensionResource(R.dimen.spacing_regular)),
        fontWeight = FontWeight.Medium,
        lineHeight = dpToSp(dimensionResource(R.dimen.line_height_value))
    )
    // Text Rendering with content description and test tag
    Text(
        modifier = modifier
            .lanvoTroMask() // Masks sensitive data
            .padding(end = dimensionResource(R.dimen.spacing_regular))
            .semantics { contentDescription = entityLabelText }
            .testTag(
                AutomationStrings.appendSuffix(
                    tagName + "_" + (index + 1),
                    stringResource(R.string.tag_suffix_value)
                )
            ),
        text = textValue,
        style = textStyle,
        color = color
    )
}

/**
 * Renders a card's label, marked as a heading in semantics so accessibility services can navigate
 * by it. Its spoken description comes from labelCntDesc, not from the visible text.
 */
@Composable
fun LabelText(labelValue: String, labelCntDesc: String, labelTestTag: String) {
    Text(
        text = labelValue,
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.spacing_bottom))
            .semantics { contentDescription = labelCntDesc }
            .semantics { heading() }
            .testTag(labelTestTag),
        color = if (DarkThemeChecker.checkDarkTheme()) AppColors.RowValueDark else AppColors.TextLight,
        style = MaterialTheme.typography.titleSmall.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.spacing_regular)),
            textAlign = TextAlign.Center,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_small))
        )
    )
}

/**
 * Renders the enrollments section title, composed only when showEnrollmentsHeader is true. No
 * color is set, so the Text default applies.
 */
@Composable
fun PhoneSectionHeader() {
    val labeltext = AutomationStrings.joinWithUnderscore(stringResource(R.string.enrollments_title))
    val modifier = Modifier
        .padding(
            top = dimensionResource(R.dimen.spacing_header_top),
            bottom = dimensionResource(R.dimen.spacing_bottom)
        )
        .semantics { contentDescription = labeltext }
        .testTag(
            AutomationStrings.appendSuffix(
                stringResource(R.string.enrollments_title_tag),
                stringResource(R.string.tag_suffix_label)
            )
        )
    Text(
        modifier = modifier,
        text = stringResource(R.string.enrollments_title),
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_header)),
            textAlign = TextAlign.Center,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_header))
        )
    )
}

/**
 * Renders one card's content: the label row, then for each record a row with an optional
 * CheckIcon, the value and the add/edit action, with dividers between records. Both cards use this
 * function; labelValue is what later parts compare to tell phone from email.
 */
@Composable
fun EntityColumn(
    navController: NavController,
    labelCntDesc: String,
    model: PreferencesDataModel?,
    labelContentCntDesc: String,
    labelValue: String,
    recordList: ArrayList<StringTriple>,
    preferencesViewModel: PreferenceViewModel,
    labelTestTag: String
) {
    // Passed to every row so EnrollmentEntityContent can tell the phone card from the email card
    // by comparing labelValue with it.
    val phoneNumberTitleText = stringResource(R.string.phone_numbers_label)
    val context = LocalContext.current

    Row(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.spacing_regular),
            bottom = dimensionResource(R.dimen.spacing_bottom)
        )
    ) {
        Column {
            LabelText(labelValue, labelCntDesc, labelTestTag)
        }
    }

    recordList.forEachIndexed { index, value ->
        Column {
            Row(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.spacing_card),
                    bottom = dimensionResource(R.dimen.spacing_bottom)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (value.second == "02") {
                    CheckIcon(index)
                }
                // Weights 0.8 and 0.4 split the width left after CheckIcon in a 2:1 ratio. For
                // example, 300 dp remaining gives 200 dp to the value and 100 dp to the action.
                EntityValueRow(
                    entityType = value,
                    labelContentCntDesc = labelContentCntDesc,
                    modifier = Modifier.weight(0.8f),
                    index = index
                )
                EnrollmentEntityItem(
                    enrollmentEntityType = value,
                    labelValue = labelValue,
                    phoneNumberTitleText = phoneNumberTitleText,
                    navController = navController,
                    model = model,
                    preferencesViewModel = preferencesViewModel,
                    context = context,
                    index = index,
                    modifier = Modifier.weight(0.4f)
                )
            }
        }

        // Show divider after each item, except the last one
        if (recordList.size > 1 && index != recordList.size - 1) {
            // With three records, dividers follow indices 0 and 1 only; a single record gets none.
            Column {
                HorizontalDivider(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.divider_thickness),
                        top = dimensionResource(R.dimen.spacing_small),
                        end = dimensionResource(R.dimen.spacing_small),
                        bottom = dimensionResource(R.dimen.spacing_small)
                    ),
                    thickness = dimensionResource(R.dimen.divider_thickness),
                    color = if (!DarkThemeChecker.checkDarkTheme()) AppColors.DividerLight else AppColors.DividerDark
                )
            }
        }
    }

}

/**
 * Composes the whole enrollment section in a fixed order: header, pin state handling, email list
 * and card, email link, phone list and card, phone link, then the dialog. Each builder must run
 * before the check that reads the flag it sets.
 */
@Composable
fun EnrollmentScreen(
    navController: NavController,
    model: PreferencesDataModel?,
    preferencesViewModel: PreferenceViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    // Both lists are created fresh on each composition without remember and filled during
    // composition, so they always mirror the current model and keep nothing between passes.
    val enrollmentEntityType1 = ArrayList<StringTriple>()
    val enrollmentEntityType = ArrayList<StringTriple>()
    // Get necessary states from the ViewModel
    val pinState: PinUiState = preferencesViewModel.isPinSent.value
    val context = LocalContext.current
    val emailLabelCntDesc = AutomationStrings.joinWithUnderscore(stringResource(R.string.email_addresses_label))
    val emailLabelTestTag = AutomationStrings.appendSuffix(
        stringResource(R.string.email_addresses_label_tag),
        stringResource(R.string.tag_suffix_label)
    )
    val emailValueCntDesc =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.email_address_value_desc))
    val phoneLabelCntDesc =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.phone_numbers_label_desc))
    val phoneLabelTestTag = AutomationStrings.appendSuffix(
        stringResource(R.string.phone_numbers_label_tag),
        stringResource(R.string.tag_suffix_label)
    )
    val phoneValueCntDesc =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.phone_number_value_desc))
    val matchingEntities = model?.getEnrollmentsInfoResponse?.matchingEntities

    // Null when the model is null, and the == true check below then hides the header. Otherwise it
    // is true when the subcategories include "019", "020" or "021", or when any matching entity
    // has type "01" or "02".
    val showEnrollmentsHeader = if (model != null) {
        val matchingEntities1 = model.getEnrollmentsInfoResponse.matchingEntities
        val subcategories = model.subcategoryResponse.subcategories
        subcategories.any { it.subcategoryType == "020" || it.subcategoryType == "021" } ||
                subcategories.any { it.subcategoryType == "019" } ||
                matchingEntities1?.any { it.entityType == "02" } == true ||
                matchingEntities1?.filter { it.entityType == "02" }?.any { it.entityStatus == "02" } == true ||
                matchingEntities1?.any { it.entityType == "01" } == true ||
                matchingEntities1?.filter { it.entityType == "01" }?.any { it.entityStatus == "02" } == true
    } else {
        null
    }
    if (showEnrollmentsHeader == true) {
        PhoneSectionHeader()
        AddEntityButton()
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.spacing_card_top))
    ) {
        // Runs before the list builders in the same pass, so any navigation it starts uses the
        // userEmail and userPhone values those holders already contain from earlier passes.
        handlePinVerificationState(
            pinState,
            context,
            showSnackBar,
            navController,
            model,
            preferencesViewModel
        )
        // Must come before the isInitialized check below, which reads the flag this call has just
        // set.
        areViewsDisplayedComposable03(matchingEntities, enrollmentEntityType1, preferencesViewModel, model)
        if (enrollmentEntityType1.isNotEmpty()) {
            val containerColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            val border = if (!DarkThemeChecker.checkDarkTheme()) {
                BorderStroke(dimensionResource(R.dimen.divider_thickness), AppColors.DividerLight)
            } else {
                BorderStroke(dimensionResource(R.dimen.divider_thickness), AppColors.DividerDark)
            }
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_card)),
                colors = containerColors,
                border = border
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_regular),
                        bottom = dimensionResource(R.dimen.spacing_regular)
                    )
                ) {
                    EntityColumn(
                        navController,
                        emailLabelCntDesc,
                        model,
                        emailValueCntDesc,
                        stringResource(R.string.email_addresses_label),
                        enrollmentEntityType1,
                        preferencesViewModel,
                        emailLabelTestTag
                    )
                }
            }
        }
    }

    // Both conditions are needed: isInitialized is updated only when entities exist, so the
    // non-empty check stops a value left from an earlier pass from showing the link.
    if (!matchingEntities.isNullOrEmpty() && preferencesViewModel.isInitialized) {
        LinkedTextRow(preferencesViewModel)
    }

    // Runs after the email builder, so its userEmail and userPhone writes take precedence unless
    // enrollmentStatus is "Email". It also runs before the isEditing check below, which reads what
    // it sets.
    areViewsDisplayedComposable01(matchingEntities, enrollmentEntityType, preferencesViewModel, model)
    if (enrollmentEntityType.isNotEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.spacing_card_top))
        ) {
            val containerColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            val border = if (!DarkThemeChecker.checkDarkTheme()) {
                BorderStroke(dimensionResource(R.dimen.divider_thickness), AppColors.DividerLight)
            } else {
                BorderStroke(dimensionResource(R.dimen.divider_thickness), AppColors.DividerDark)
            }
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_card)),
                colors = containerColors,
                border = border
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_regular),
                        bottom = dimensionResource(R.dimen.spacing_regular)
                    )
                ) {
                    EntityColumn(
                        navController,
                        phoneLabelCntDesc,
                        model,
                        phoneValueCntDesc,
                        stringResource(R.string.phone_numbers_label),
                        enrollmentEntityType,
                        preferencesViewModel,
                        phoneLabelTestTag
                    )
                }
            }
        }
    }

    // Same pairing as the email link: isEditing changes only when entities exist, so the non-empty
    // check is kept.
    if (!matchingEntities.isNullOrEmpty() && preferencesViewModel.isEditing) {
        LinkedTextSection(preferencesViewModel)
    }

    // The dialog is drawn once here and serves both link rows.
    RestrictionDialog(preferencesViewModel)
}

/**
 * Phone counterpart of LinkedTextRow built from the phone_info strings. Tapping the annotated
 * range sets the same isSaveEnabledRef flag.
 */
@Composable
fun LinkedTextSection(preferencesViewModel: PreferenceViewModel) {
    // LinkedText section
    val linkedText = stringResource(R.string.phone_info_link)
    val annotatedString = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = if (DarkThemeChecker.checkDarkTheme()) AppColors.TextDark else AppColors.TextLight,
                fontWeight = FontWeight.Medium
            )
        ) {
            append(stringResource(R.string.phone_info_prefix) + " ")
        }
        // As in LinkedTextRow, the annotation spans from here to pop(), covering the link, the
        // space and the suffix.
        pushStringAnnotation(tag = linkedText, annotation = linkedText)
        withStyle(
            SpanStyle(
                color = if (!DarkThemeChecker.checkDarkTheme()) AppColors.TextLight else AppColors.TextDark,
                fontWeight = FontWeight.W600,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(linkedText)
        }
        withStyle(
            SpanStyle(
                color = if (DarkThemeChecker.checkDarkTheme()) AppColors.TextDark else AppColors.TextLight,
                fontWeight = FontWeight.Medium
            )
        ) {
            append(" ")
            append(stringResource(R.string.phone_info_suffix))
        }
        pop()
    }

    val labelText = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.phone_info_prefix) + " " +
                stringResource(R.string.phone_info_link) +
                stringResource(R.string.phone_info_suffix)
    )

    ClickableText(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.spacing_small))
            .semantics { contentDescription = labelText }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.phone_info_link_tag),
                    stringResource(R.string.tag_suffix_link)
                )
            ),
        text = annotatedString,
        style = MaterialTheme.typography.bodyMedium.copy(
            textAlign = TextAlign.Left,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_small))
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(tag = linkedText, start = offset, end = offset)
                .firstOrNull()
                ?.let { preferencesViewModel.isSaveEnabledRef.value = true }
        }
    )
}

/**
 * Reacts to the pin state: while loading it shows LoadingDialog. A non-blank error message shows a
 * snackbar, and a response with errors shows its first error in a snackbar. A response without
 * errors navigates to the pin verification screen according to enrollmentStatus. It runs on every
 * composition of EnrollmentScreen.
 */
@Composable
fun handlePinVerificationState(
    pinState: PinUiState,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavController,
    model: PreferencesDataModel?,
    preferencesViewModel: PreferenceViewModel
) {
    val isPinVerificationLoading = pinState.isLoading
    val pinVerificationResponse = pinState.pinVerificationResponse

    if (isPinVerificationLoading) {
        // LoadingDialog gets an empty callback and is composed for as long as isLoading is true.
        LoadingDialog {}
    } else {
        val pinErrorMessage = pinState.pinErrorMessage

        // A null, empty or whitespace-only message falls through to the response checks.
        if (pinErrorMessage != null && !pinErrorMessage.isBlank()) {
            // Automatically show Snackbar when error occurs
            LaunchedEffect(Unit) {
                // Keyed on Unit, the effect fires once each time this branch enters composition. A
                // different message arriving while the branch stays composed shows no second
                // snackbar.
                showSnackBar(pinErrorMessage, SnackbarDuration.Short, "failed")
            }
        } else {
            // Handle successful pin verification response
            if (pinVerificationResponse?.response != null) {
                // Only the first error's message is shown, so errors [A, B] show A. Inside the
                // effect the response is read again from pinState.
                if (pinVerificationResponse.response.errors.isNotEmpty()) {
                    // Handle error from pinVerificationResponse
                    LaunchedEffect(Unit) {
                        val errorMessage =
                            pinState.pinVerificationResponse.response.errors[0].message
                        showSnackBar(errorMessage, SnackbarDuration.Short, "failed")
                    }
                } else {
                    // Extracting values from preferencesViewModel
                    val userEmail = preferencesViewModel.userEmail
                    val userPhone = preferencesViewModel.userPhone
                    // The model is stored under "preferences" on the current back-stack entry
                    // before navigating, so it stays on the entry below the pushed pin screen.
                    navController.currentBackStackEntry?.savedStateHandle?.set("preferences", model)

                    // Navigate based on enrollment status
                    if (preferencesViewModel.enrollmentStatus == "Phone") {
                        // Clearing enrollmentStatus before navigating means a later composition
                        // with the same successful response matches neither branch and does not
                        // navigate again. Any other status leads to no navigation.
                        preferencesViewModel.enrollmentStatus = ""
                        // Dashes added by the phone formatting are removed, so "555-123-4567"
                        // becomes "5551234567". The "Email" branch passes userPhone unchanged.
                        navController.navigate(
                            IdentityVerificationDestination.EntityPinVerificationScreen(
                                "Phone",
                                userPhone.value.replace("-", ""),
                                userEmail.value
                            )
                        )
                    } else if (preferencesViewModel.enrollmentStatus == "Email") {
                        preferencesViewModel.enrollmentStatus = ""
                        navController.navigate(
                            IdentityVerificationDestination.EntityPinVerificationScreen(
                                "Email",
                                userPhone.value,
                                userEmail.value
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the restriction info dialog while isSaveEnabledRef is true. Either link row sets the flag,
 * and the dialog's callback clears it.
 */
@Composable
fun RestrictionDialog(viewModel: PreferenceViewModel) {
    val emptyCntDesc = AutomationStrings.joinWithUnderscore("")
    val titleCntDesc = AutomationStrings.joinWithUnderscore(stringResource(R.string.restriction_dialog_title))
    val messageCntDesc =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.restriction_dialog_message))

    // Only show the dialog when the view model flag is true
    if (viewModel.isSaveEnabledRef.value) {
        val title = stringResource(R.string.restriction_dialog_title)
        val message = stringResource(R.string.restriction_dialog_message)
        val buttonTestTag = AutomationStrings.appendSuffix(
            stringResource(R.string.dialog_ok_button_tag),
            stringResource(R.string.tag_suffix_button)
        )
        val titleTestTag = AutomationStrings.appendSuffix(
            stringResource(R.string.dialog_title_tag),
            stringResource(R.string.tag_suffix_text)
        )
        val messageTestTag = AutomationStrings.appendSuffix(
            stringResource(R.string.dialog_message_tag),
            stringResource(R.string.tag_suffix_text)
        )
        InfoDialog(
            title,
            message,
            titleCntDesc,
            messageCntDesc,
            emptyCntDesc,
            titleTestTag,
            messageTestTag,
            buttonTestTag
        ) {
            // Clearing the flag removes the dialog on the next composition; nothing else is reset.
            viewModel.isSaveEnabledRef.value = false
        }
    }
}
