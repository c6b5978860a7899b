/*
 * Renders the household members block inside a bordered card. The block has a heading, one row per
 * household member with an edit action, and an add action that shows while fewer than 10 members
 * exist. HouseholdMembersCard resolves the label, accessibility and test-tag strings and passes
 * them positionally into HouseholdMembersSection. The section reads the member list from the model
 * and fans out to HouseholdMemberRow and AddMemberRow. Each action writes its data into the
 * current back stack entry's saved state handle before navigating to the "editHouseholdMember" or
 * "addHouseholdMember" route, so the write must stay ahead of navigate.
 */
package app.preferences.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import coil3.compose.b
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import theme.isDarkTheme
import kotlinx.coroutines.launch
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.theme2.AppColors

/**
 * Lays out the heading, the member rows and the add row in one column. When the model is null, no
 * member rows appear and the add row is still shown. Most parameters are Strings passed by
 * position, so swapping two at a call site compiles but mislabels the UI.
 */
@Composable
fun HouseholdMembersSection(
    addBtnCntDesc: String,
    editBtnCntDesc: String,
    navController: NavController,
    labelValue: String,
    contentDesc: String,
    addMembersLabel: String,
    model: PreferencesDataModel?,
    testTag: String,
    addBtnTestTag: String,
    editBtnTestTag: String,
    preference: UserDataPreference?
) {
    Row(
        modifier = Modifier.padding(
            top = dimensionResource(2131165318),
            bottom = dimensionResource(2131165318)
        )
    ) {
        Column {
            val color =
                if (isDarkTheme()) AppColors.WHITE else AppColors.BLACK
            val textStyle = MaterialTheme.typography.titleSmall.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                textAlign = TextAlign.Center,
                lineHeight = dpToSp(dimensionResource(2131165443))
            )
            // The heading gets two separate semantics blocks, one setting the description and one
            // marking it as a heading, so screen readers can jump to this section.
            Text(
                text = labelValue,
                modifier = Modifier.padding(bottom = dimensionResource(2131165394))
                    .semantics(mergeDescendants = false) { contentDescription = contentDesc }
                    .semantics(mergeDescendants = false) { heading() }
                    .testTag(testTag),
                color = color,
                style = textStyle
            )
            val householdMembers =
                model?.getEnrollmentsInfoResponse?.householdMembers
            // A null list also passes this check, because null != 0, but forEachIndexed on null
            // then does nothing; only a non-empty list yields rows.
            if (householdMembers?.size != 0) {
                // Each name joins first name, middle initial, last name and suffix with single
                // spaces, e.g. "First M Last Jr". The loop index goes to the row so it can look
                // its member up again in the model.
                householdMembers?.forEachIndexed { index, member ->
                    HouseholdMemberRow(
                        stringResource(2131822631),
                        "${member.firstName} ${member.middleInitial} ${member.lastName} ${member.suffix}",
                        editBtnCntDesc,
                        navController,
                        model,
                        index,
                        preference,
                        editBtnTestTag
                    )
                }
            }
            // The same list is read again to decide on the add row. A null list shows it, a list
            // of 9 shows it, and a list of 10 or more hides it.
            val selectors =
                model?.getEnrollmentsInfoResponse?.householdMembers
            if (selectors != null) {
                // At most 10 household members can be added
                if (selectors.size < 10) {
                    AddMemberRow(
                        stringResource(2131820703),
                        addMembersLabel,
                        addBtnCntDesc,
                        navController,
                        model,
                        addBtnTestTag
                    )
                }
            } else {
                AddMemberRow(
                    stringResource(2131820703),
                    addMembersLabel,
                    addBtnCntDesc,
                    navController,
                    model,
                    addBtnTestTag
                )
            }
        }
    }
}

/**
 * Shows a prompt text on the left, taking the remaining width, and an underlined single-line
 * action on the right that opens the add member screen. Only the model is handed to that screen.
 */
@Composable
fun AddMemberRow(
    labelText: String,
    content: String,
    addBtnCntDesc: String,
    navController: NavController,
    model: PreferencesDataModel?,
    addBtnTestTag: String
) {
    // The accessibility description is derived from the visible prompt text through
    // joinWithUnderscore rather than passed in.
    val contentAccessText = AutomationStrings.joinWithUnderscore(content)
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1F)) {
            val textColor =
                if (isDarkTheme()) AppColors.LIGHT_BLUE else AppColors.DARK_BLUE
            val textStyle = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Normal,
                lineHeight = dpToSp(dimensionResource(2131165452))
            )
            Text(
                text = content,
                modifier = Modifier.padding(end = dimensionResource(2131165318))
                    .semantics(mergeDescendants = false) { contentDescription = contentAccessText }
                    .testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(2131824920),
                            stringResource(2131826271)
                        )
                    ),
                color = textColor,
                style = textStyle
            )
        }
        val buttonColor =
            if (isDarkTheme()) AppColors.WHITE else AppColors.BLACK
        val buttonStyle = MaterialTheme.typography.titleSmall.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
        // The click label combines the action text with the section title string, and Role.Button
        // exposes the text as a button to accessibility services.
        Text(
            text = labelText,
            modifier = Modifier.padding(
                top = dimensionResource(2131165315),
                end = dimensionResource(2131165318)
            )
                .clickable(
                    onClickLabel = "$labelText ${stringResource(2131823421)}",
                    role = Role.Button
                ) {
                    // The model is stored under the "model" key before navigate, so it is already
                    // in saved state when the route changes. With no current back stack entry, the
                    // write is skipped but navigation still happens.
                    navController.currentBackStackEntry?.savedStateHandle?.set("model", model)
                    navController.navigate("addHouseholdMember")
                }
                .semantics(mergeDescendants = false) { contentDescription = addBtnCntDesc }
                .testTag(addBtnTestTag),
            color = buttonColor,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.End,
            maxLines = 1,
            style = buttonStyle
        )
    }
}

/**
 * Shows one member's name, an optional nickname line and an edit action. The position argument
 * must index the same household list held in the model, because the row reads the nicknames back
 * with get(position), which throws for an out-of-range index. The addBtnCntDesc parameter receives
 * the edit description from the section.
 */
@Composable
fun HouseholdMemberRow(
    labelText: String,
    content: String,
    addBtnCntDesc: String,
    navController: NavController,
    model: PreferencesDataModel?,
    position: Int,
    preference: UserDataPreference?,
    btnTestTag: String
) {
    // This coroutine scope is tied to this row's composition and is used by the edit click. It is
    // cancelled when the row leaves the composition.
    val scope = rememberCoroutineScope()
    // The nickname description comes from a fixed string resource, while the name description
    // comes from the displayed name.
    val nicknamesAccessText = AutomationStrings.joinWithUnderscore(stringResource(2131824229))
    val memberNameAccessText = AutomationStrings.joinWithUnderscore(content)
    // NickName
    val nicknamesText =
        model?.getEnrollmentsInfoResponse?.householdMembers?.get(position)
            ?.nicknames?.joinToString(", ")

    // The nickname line is a label, a colon and the nicknames joined by comma and space; e.g.
    // nicknames [A, B] give "<label>: A, B". A null model, a null list or an empty list all give
    // an empty string, which hides the line below.
    val acc = if (!nicknamesText.isNullOrEmpty()) (stringResource(2131824221)
            + ": " + nicknamesText) else ""
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1F)) {
            val textColor =
                if (isDarkTheme()) AppColors.LIGHT_BLUE else AppColors.DARK_BLUE
            val textStyle = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165318)),
                fontWeight = FontWeight.Normal,
                lineHeight = dpToSp(dimensionResource(2131165452))
            )
            // The name has a fixed width and a minimum height so that rows line up whatever the
            // length of the name.
            Text(
                text = content,
                modifier = Modifier.padding(end = dimensionResource(2131165318))
                    .width(dimensionResource(2131165919))
                    .heightIn(min = dimensionResource(2131165317))
                    .semantics(mergeDescendants = false) { contentDescription = memberNameAccessText }
                    .testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(2131824920),
                            stringResource(2131826271)
                        )
                    ),
                color = textColor,
                style = textStyle
            )
            // The value of acc is never null, so this check only tests for emptiness.
            if (!acc.isNullOrEmpty()) {
                val nicknamesColor =
                    if (isDarkTheme()) AppColors.LIGHT_BLUE else AppColors.DARK_BLUE
                val nicknamesStyle = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165318)),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(2131165443))
                )
                Text(
                    text = acc,
                    modifier = Modifier.padding(
                        end = dimensionResource(2131165318),
                        bottom = dimensionResource(2131165394)
                    )
                        .semantics(mergeDescendants = false) { contentDescription = nicknamesAccessText }
                        .testTag(
                            AutomationStrings.appendSuffix(
                                stringResource(2131824228),
                                stringResource(2131826271)
                            )
                        ),
                    color = nicknamesColor,
                    style = nicknamesStyle
                )
            }
        }
        val buttonColor =
            if (isDarkTheme()) AppColors.WHITE else AppColors.BLACK
        val textStyle = MaterialTheme.typography.titleSmall.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
        Text(
            text = labelText,
            modifier = Modifier.padding(
                top = dimensionResource(2131165315),
                end = dimensionResource(2131165318)
            )
                .clickable(
                    onClickLabel = "$labelText ${stringResource(2131823421)}",
                    role = Role.Button
                ) {
                    // Navigation runs in a launched coroutine, so it happens after the click
                    // handler returns rather than inside it.
                    scope.launch {
                        // The model, the member index and the preference are all written before
                        // navigate, under the keys "model", "memberIndex" and "preference". The
                        // index tells the edit screen which entry of the model's household list is
                        // meant.
                        navController.currentBackStackEntry?.savedStateHandle?.apply {
                            set("model", model)
                            set("memberIndex", position)
                            set("preference", preference)
                        }
                        navController.navigate("editHouseholdMember")
                    }
                }
                .semantics(mergeDescendants = false) { contentDescription = addBtnCntDesc }
                .testTag(btnTestTag),
            color = buttonColor,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.End,
            maxLines = 1,
            style = textStyle
        )
    }
}

/**
 * Wraps the section in a full-width rounded card and builds every string the section needs.
 * Content descriptions come from joinWithUnderscore, and test tags come from appendSuffix over
 * string resources.
 */
@Composable
fun HouseholdMembersCard(
    navController: NavController,
    model: PreferencesDataModel?,
    preference: UserDataPreference?
) {
    Box(
        modifier = Modifier.b()
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165390))
    ) {
        val cardColors =
            CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        // The light theme uses the light border color and the dark theme uses the other one. The
        // border width and the corner radius come from dimension resources.
        val border = if (!isDarkTheme()) {
            BorderStroke(dimensionResource(2131166000), AppColors.LIGHT_BORDER)
        } else {
            BorderStroke(dimensionResource(2131166000), AppColors.RAPID_BLUE_2)
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(2131165659)),
            colors = cardColors,
            border = border
        ) {
            Column(
                modifier = Modifier.padding(start = dimensionResource(2131165318))
            ) {
                val contentDesc =
                    AutomationStrings.joinWithUnderscore(stringResource(2131823421))
                val testTag = AutomationStrings.appendSuffix(
                    stringResource(2131824919),
                    stringResource(2131826271)
                )
                val addBtnCntDesc =
                    AutomationStrings.joinWithUnderscore(stringResource(2131820703))
                val addBtnTestTag = AutomationStrings.appendSuffix(
                    stringResource(2131823425),
                    stringResource(2131826242)
                )
                val editBtnCntDesc =
                    AutomationStrings.joinWithUnderscore(stringResource(2131822631))
                val editBtnTestTag = AutomationStrings.appendSuffix(
                    stringResource(2131823427),
                    stringResource(2131826242)
                )
                val labelValue = stringResource(2131823421)
                val addMembersLabel = stringResource(2131823428)
                // The arguments are positional and follow the section's parameter order. The add
                // and edit description and tag pairs differ only in their resource strings, so a
                // swap would not fail to compile.
                HouseholdMembersSection(
                    addBtnCntDesc,
                    editBtnCntDesc,
                    navController,
                    labelValue,
                    contentDesc,
                    addMembersLabel,
                    model,
                    testTag,
                    addBtnTestTag,
                    editBtnTestTag,
                    preference
                )
            }
        }
    }
}
