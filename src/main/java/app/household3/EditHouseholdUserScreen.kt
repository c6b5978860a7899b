/*
 * Shows a full-screen form with a filled save button and a cancel header placed below it, padded
 * by fixed dimensions and by the keyboard or navigation bar insets. The screen keeps no edit state
 * of its own. Pressing save sends the caller's isEditUser flag, index, member and list back
 * through editHouseHoldUserEvent exactly as they were received, so any edits must already be held
 * in those values or be applied by the callback.
 */
package app.household3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import household.edit.HouseholdMemberInitialValue
import app.preferences.ui.CancelHeader
import app.support.appendSuffix
import app.support.joinWithUnderscore
import app.ui.TypedButton
import buttons.ButtonStyle
import app.userlogin.flow.LoginViewModel

@Composable
fun EditHouseholdUserScreen(
    navController: NavHostController?,
    isEditUser: Boolean,
    index: Int,
    editHouseHoldUserEvent: (isEditUser: Boolean, index: Int, state: HouseholdMemberInitialValue, initialValuesList: List<HouseholdMemberInitialValue>) -> Unit,
    initialValuesList: List<HouseholdMemberInitialValue>,
    houseHoldMember: HouseholdMemberInitialValue
) {
    val nc_cancel_button = joinWithUnderscore(stringResource(2131821261))
    // Used as the save button's content description, so screen readers announce the same text the
    // button shows.
    val nc_save_button = stringResource(id = R.string.save_button)

    val loginViewModel: LoginViewModel = hiltViewModel()

    // The fixed padding is applied first, so it sits outside the inset padding; the two add
    // together rather than one replacing the other.
    val paddingModifier = Modifier
        .padding(horizontal = dimensionResource(R.dimen.card_horizontal_padding), vertical = dimensionResource(R.dimen.nc_label_margin_between_button))
        .insetsPadding()


    Column(
        // keep the screen content clear of the navigation bar and the keyboard
        modifier = paddingModifier.fillMaxSize(),
    ) {
        Box {
            // The button, its text and its icon get test tags that share one prefix and differ
            // only by suffix, so tests can find each part separately.
            TypedButton(
                text = stringResource(id = R.string.save_button),
                modifier = Modifier
                    .semantics { contentDescription = nc_save_button }
                    .testTag(appendSuffix(stringResource(2131825449), stringResource(2131826242))),
                buttonStyle = ButtonStyle.FILLED,
                icon = painterResource(2131231406),
                textTestTag = appendSuffix(stringResource(2131825449), stringResource(2131826252)),
                iconTestTag = appendSuffix(stringResource(2131825449), stringResource(2131826254)),
                onClick = {
                    editHouseHoldUserEvent(
                        isEditUser, index, houseHoldMember, initialValuesList
                    )
                },
            )
        }
        // The top padding spaces the cancel header from the save button, and fillMaxWidth lets the
        // BottomCenter alignment centre the header across the screen.
        Box(
            modifier = Modifier
                .padding(top = dimensionResource(2131165379))
                .fillMaxWidth()
        ) {
            // navController must be non-null here, because the !! throws a NullPointerException as
            // soon as this composes with a null controller.
            CancelHeader(
                navController = navController!!,
                modifier = Modifier.align(Alignment.BottomCenter),
                onCancelClick = { },
            )
        }
    }
}
