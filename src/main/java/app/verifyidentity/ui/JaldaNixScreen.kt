/*
 * Runs a knowledge-based quiz screen in Jetpack Compose from two view model states: one for
 * fetching the questions and one for saving the answers. JaldaNixScreen reads its arguments from
 * the typed route and asks the view model to load the questions once. It then passes each state to
 * a host composable. Each host shows a loading dialog, the question list, or a one-shot
 * LaunchedEffect that shows a snackbar and may reset the view model or pop the back stack. Only
 * the first error code of a response is acted on. AttemptsDialog is bound to the view model's
 * submitting flag, which its OK button clears.
 */
package app.verifyidentity.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import theme.isDarkTheme
import buttons.ButtonStyle as ButtonType
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.ErrorDialogButtons as InfoDialog
import app.ui.LoadingDialog as LoadingScreen
import app.ui.AppButton as PrimaryButton
import jaldanix.GetJaldaNixState
import jaldanix.SaveJaldaNixState
import jaldetor.JaldaNixViewModel
import kotlinx.coroutines.delay
import app.ui.theme2.AppColors.Companion.onLightText as DarkText
import app.ui.theme2.AppColors.Companion.dividerColorDark as DividerGrey
import app.ui.theme2.AppColors.Companion.LightText
import app.support.buildTestTag
import app.support.dpToSp
import util.getErrorLabel
import app.support.joinWithUnderscore as joinTestTag
import app.support.joinWithUnderscore as toContentDescription

/**
 * Every per-entry input comes from the route on the back stack entry. showSnackBar takes the
 * message, a duration and a third string, which the calls here set to "error" or "failed".
 */
@Composable
fun JaldaNixScreen(
    viewModel: JaldaNixViewModel,
    navController: NavController,
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    // Passed down so the effects can resolve strings with getString, because stringResource is
    // composable and can't be called inside a LaunchedEffect coroutine.
    val context = LocalContext.current
    val getJaldaNixState = viewModel.quizState.value
    val saveJaldaNixState = viewModel.quizFlowState.value
    // toRoute decodes the entry's arguments into the KnowledgeBasedQuizScreen destination. The
    // token, number and re-enrollment flag it yields are used both for loading and for the call
    // made after a save error.
    val route = entry.toRoute<IdentityVerificationDestination.KnowledgeBasedQuizScreen>()
    val enrollmentToken = route.enrollmentTokenIVUI
    val isReEnrollment = route.isUnauthenticatedUser
    val enrollmentNumber = route.enrollmentNumber
    val isFromSettings = route.isFromOnboarding
    stringResource(R.string.KBQ_Too_Many_Attempts)
    // The attempts dialog follows the view model's submitting flag. AttemptsDialog's OK button
    // sets that same flag to false.
    val shouldShowAttemptsDialog = viewModel.submitting.value

    // The effect is keyed on Unit, so the questions are requested once when the screen enters
    // composition, not on each recomposition as the states change.
    LaunchedEffect(Unit) {
        viewModel.loadQuestions(enrollmentToken, enrollmentNumber, isReEnrollment)
    }
    // The scaffold's inner padding is applied to the column so its content starts below the exit
    // bar.
    AppScaffold(
        topBar = {
            ExitButtonBar(
                navController = navController
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            /** fetches the questions from the knowledge base quiz api **/
            SubmitQuizCoroutineHost(
                getJaldaNixState,
                showSnackBar,
                context,
                viewModel,
                navController,
                enrollmentNumber
            )
            // Both hosts and the dialog sit in the same column. The save host's loading dialog or
            // effects can therefore appear while the question list is still drawn.
            AttemptsDialog(shouldShowAttemptsDialog, viewModel)
            /** handles the result of the save knowledge base quiz api call **/
            SaveQuizResult(
                saveJaldaNixState,
                showSnackBar,
                context,
                viewModel,
                navController,
                enrollmentToken,
                isReEnrollment,
                enrollmentNumber,
                isFromSettings
            )
        }
    }
}

/**
 * Takes one branch, checked in this order: the loading flag, the error flag, the first response
 * error, then status code "0". A null response has no errors and no code, so it falls through
 * every branch and nothing is drawn.
 */
@Composable
fun SubmitQuizCoroutineHost(
    getJaldaNixState: GetJaldaNixState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    jaldaNixViewModel: JaldaNixViewModel,
    navController: NavController,
    enrollmentNumber: String
) {
    /** Content to be displayed for the response of the fetch quiz API **/
    if (getJaldaNixState.loading) {
        // The lambda handed to the loading dialog does nothing.
        LoadingScreen({})
    } else if (getJaldaNixState.error) {
        // A failed fetch leaves the quiz once while this branch stays composed. The snackbar is
        // shown, the view model state is reset and the screen is popped, in that order.
        LaunchedEffect(Unit) {
            showSnackBar(
                context.getString(R.string.Common_Service_Unavailable),
                SnackbarDuration.Short,
                "error"
            )
            jaldaNixViewModel.resetState()
            navController.popBackStack()
        }
    } else {
        // Only the first error is acted on: with errors [A, B], HandleErrorCode receives A's code.
        val error = getJaldaNixState.jaldaNixResponse?.responseStatus?.errors
        if (!error.isNullOrEmpty()) {
            HandleErrorCode(
                context,
                showSnackBar,
                error[0].code,
                jaldaNixViewModel,
                navController
            )
        } else {
            // A response with no errors but a code other than "0" draws nothing.
            if (getJaldaNixState.jaldaNixResponse?.responseStatus?.code == "0") {
                QuizQuestionList(getJaldaNixState, jaldaNixViewModel, navController, enrollmentNumber)
            }
        }
    }
}

/**
 * Draws nothing when the response or its question list is null. navController must be a
 * NavHostController, since it is cast to one for the list builder.
 */
@Composable
fun QuizQuestionList(
    state: GetJaldaNixState,
    jaldaNixViewModel: JaldaNixViewModel,
    navController: NavController,
    enrollmentNumber: String
) {
    // The questions with their answer choices, then the Continue button that submits them.
    val questions = state.jaldaNixResponse?.quizQuestions ?: return
    LazyColumn(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.Spacing_Small)),
        content = QuizLazyListBuilder(questions, jaldaNixViewModel, navController as NavHostController, state, enrollmentNumber)
    )
}

/**
 * index is used as given, both in the spoken label and in the test tag. With index 2, the tag is
 * joinTestTag(the question tag prefix, "2") followed by the text suffix.
 */
@Composable
fun QuestionTitle(question: String, index: Int) {
    // Screen readers get the question label, the index and the question text read together,
    // instead of the bare text.
    val questionDescription = toContentDescription(
        stringResource(R.string.KBQ_Question) + " " + index + " " + question
    )
    val textColor = if (isDarkTheme()) LightText else DarkText
    // Font size and line height are kept as dimension resources and converted to sp by dpToSp
    // before use.
    val textStyle = MaterialTheme.typography.titleSmall.copy(
        fontSize = dpToSp(dimensionResource(R.dimen.KBQ_Question_Font_Size)),
        lineHeight = dpToSp(dimensionResource(R.dimen.KBQ_Question_Line_Height))
    )
    Text(
        text = question,
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = questionDescription }
            .testTag(
                joinTestTag(stringResource(R.string.Test_KBQ_Question_K), index.toString()) +
                    stringResource(R.string.Test_Suffix_Text)
            )
            .padding(
                top = dimensionResource(R.dimen.Spacing_Small),
                bottom = dimensionResource(R.dimen.Spacing_Small)
            ),
        color = textColor,
        style = textStyle
    )
}

/**
 * The exit action pops the back stack, as the Exit button in ActionButton does, so leaving from
 * either place returns to the previous entry.
 */
@Composable
fun ExitButtonBar(
    navController: NavController
) {
    Column {
        AppTopBar(
            icon = painterResource(R.drawable.ic_exit),
            iconContentDescription = stringResource(R.string.Accessibility_Exit_Icon),
            title = stringResource(R.string.KBQ_Heading),
            actionContentDescription = toContentDescription(stringResource(R.string.Common_Exit)),
            actionTestTag = stringResource(R.string.Test_KBQ_Exit),
            titleTestTag = stringResource(R.string.Test_KBQ_Heading),
            onActionClicked = { navController.popBackStack() }
        )
        // The divider is only drawn in the dark theme
        if (isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(R.dimen.KBQ_Divider_Line_Thickness),
                color = DividerGrey,
            )
        }
    }
}

@Composable
fun AttemptsDialog(
    shouldShowAttemptsDialog: Boolean,
    viewModel: JaldaNixViewModel
) {
    // Nothing is drawn while the flag is false. The title and message come from the same resources
    // as their descriptions.
    if (shouldShowAttemptsDialog) {
        val titleDescription = toContentDescription(stringResource(R.string.KBQ))
        val messageDescription = toContentDescription(stringResource(R.string.Completed))
        val emptyDescription = toContentDescription("")
        val title = stringResource(R.string.KBQ)
        val message = stringResource(R.string.Completed)
        val titleTestTag = buildTestTag(
            stringResource(R.string.Test_KBQ_Attempts_Dialog),
            stringResource(R.string.Test_Suffix_Title)
        )
        val messageTestTag = buildTestTag(
            stringResource(R.string.Test_KBQ_Attempts_Dialog),
            stringResource(R.string.Test_Suffix_Text)
        )
        val dismissButtonContentDescription =
            stringResource(R.string.Accessibility_OK_Button) + stringResource(R.string.Test_Suffix_Button)
        // Confirming clears the view model's submitting flag. That flag is the value
        // JaldaNixScreen passes in here, so the dialog is dropped once a recomposition reads
        // false.
        InfoDialog(
            title,
            message,
            titleDescription,
            messageDescription,
            emptyDescription,
            titleTestTag,
            messageTestTag,
            dismissButtonContentDescription,
            onConfirmation = { viewModel.submitting.value = false }
        )
    }
}

/**
 * Handles the first error code of a fetch response. Both branches reset the view model and pop the
 * quiz, but only code "1013" skips the snackbar and leaves a flag for the previous screen.
 */
@Composable
fun HandleErrorCode(
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    errorCode: String,
    viewModel: JaldaNixViewModel,
    navController: NavController,
) {
    val message = context.getErrorLabel(errorCode)
    if (errorCode == "1013") {
        LaunchedEffect(Unit) {
            viewModel.resetState()
            // The flag is stored in the previous entry's savedStateHandle under
            // "kbqTooManyAttempts", so that screen can read it after the pop. If there is no
            // previous entry, the set is skipped but the pop still runs.
            val navBackStackEntry = navController.previousBackStackEntry
            val savedStateHandle = navBackStackEntry?.savedStateHandle
            savedStateHandle?.set("kbqTooManyAttempts", true)
            navController.popBackStack()
        }
    } else {
        LaunchedEffect(Unit) {
            // 5 * 1000 ms, so 5000 ms, pass between the snackbar and leaving. If this composable
            // leaves composition during the delay, the effect is cancelled and the reset and pop
            // never run.
            showSnackBar(message, SnackbarDuration.Short, "error")

            // Create a delay for 5 seconds
            delay(5 * 1000)
            viewModel.resetState()
            navController.popBackStack()
        }
    }
}

/**
 * Continue forwards to onClick, while Exit pops the back stack without calling it. The given
 * modifier is applied to the column and reused on the filled button and on the exit text.
 */
@Composable
fun ActionButton(
    navController: NavController,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val buttonContinueString = toContentDescription(stringResource(R.string.Common_Continue_Button))
    val buttonExitString = toContentDescription(stringResource(R.string.Common_Exit))
    // The outlined button's border and text both use DarkText in the light theme and LightText in
    // the dark theme, matching the colour choice in QuestionTitle.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            PrimaryButton(
                modifier = modifier
                    .heightIn(min = dimensionResource(R.dimen.KBQ_Button_Height))
                    .semantics {
                        contentDescription = buttonContinueString
                    }
                    .testTag(
                        stringResource(R.string.Test_KBQ_Continue) + stringResource(R.string.Test_Suffix_Button)
                    ),
                text = stringResource(R.string.Common_Continue),
                style = ButtonType.FILLED,
                leadingIcon = painterResource(R.drawable.ic_forward),
                leadingIconContentDescription =
                    stringResource(R.string.Common_Forward) + stringResource(R.string.Test_Suffix_Icon),
                onClick = { onClick() },
                contentDescription = buttonContinueString
            )
            OutlinedButton(
                onClick = { navController.popBackStack() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.Spacing_Small))
                    .height(dimensionResource(R.dimen.KBQ_Button_Height))
                    .semantics {
                        contentDescription = buttonExitString
                    }
                    .testTag(
                        stringResource(R.string.Test_KBQ_Exit) + stringResource(R.string.Test_Suffix_Button)
                    ),
                shape = RoundedCornerShape(dimensionResource(R.dimen.KBQ_Button_Corner_Radius)),
                colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent),
                border = BorderStroke(
                    width = dimensionResource(R.dimen.KBQ_Divider_Line_Thickness),
                    color = if (!isDarkTheme()) DarkText else LightText
                ),
                content = {
                    Text(
                        text = stringResource(R.string.Common_Exit),
                        modifier = modifier
                            .semantics {
                                contentDescription = buttonExitString
                            }
                            .testTag(
                                stringResource(R.string.Test_KBQ_Exit) + stringResource(R.string.Test_Suffix_Text)
                            ),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (!isDarkTheme()) DarkText else LightText,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            )
        }
    )
}

/**
 * Unlike the fetch host, a failed save call or an error code other than "1013" only shows a
 * snackbar. It neither resets the view model nor navigates, so the user stays on the quiz.
 */
@Composable
fun SaveQuizResult(
    saveJaldaNixState: SaveJaldaNixState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    jaldaNixViewModel: JaldaNixViewModel,
    navController: NavController,
    enrollmentToken: String,
    isReEnrollment: Boolean,
    enrollmentNumber: String,
    isFromSettings: Boolean,
) {
    /** Content to be displayed for the response of the Save API **/
    if (saveJaldaNixState.loading) {
        LoadingScreen({})
    } else if (saveJaldaNixState.error) {
        LaunchedEffect(Unit) {
            showSnackBar(
                context.getString(R.string.Common_Service_Unavailable),
                SnackbarDuration.Short,
                "error"
            )
        }
    } else {
        val error = saveJaldaNixState.jaldaNixResponse?.responseStatus?.errors
        if (!error.isNullOrEmpty()) {
            val errorCode = error[0].code
            // Code "1013" shows the too-many-attempts message. It then calls submitAdaptToRiskAuth
            // with the route's token, number and re-enrollment flag, and resets the view model
            // state after that call.
            if (errorCode == "1013") {
                // These calls run once in an effect while this state holds.
                val tooManyAttemptsMessage = stringResource(R.string.KBQ_Too_Many_Attempts)
                LaunchedEffect(Unit) {
                    showSnackBar(
                        tooManyAttemptsMessage,
                        SnackbarDuration.Short,
                        "failed"
                    )
                    jaldaNixViewModel.submitAdaptToRiskAuth(
                        enrollmentToken,
                        enrollmentNumber,
                        isReEnrollment
                    )
                    jaldaNixViewModel.resetState()
                }
            } else {
                // Any other code shows the label that getErrorLabel gives for it and leaves the
                // state untouched.
                LaunchedEffect(Unit) {
                    showSnackBar(
                        context.getErrorLabel(errorCode),
                        SnackbarDuration.Short,
                        "failed"
                    )
                }
            }
        } else {
            // As in the fetch host, a response with no errors and a code other than "0" does
            // nothing.
            if (saveJaldaNixState.jaldaNixResponse?.responseStatus?.code == "0") {
                // Resolved during composition because stringResource can't be called from the
                // effect's coroutine.
                val successMessage = stringResource(R.string.KBQ_Success)
                // SuccessCoroutine receives the nav controller cast to NavHostController, so the
                // same precondition as in QuizQuestionList holds here.
                LaunchedEffect(Unit) {
                    // Only a save whose status code is "0" and which has no errors leaves the
                    // quiz: the enrollment token goes back to the screen that asked for it.
                    SuccessCoroutine(showSnackBar, successMessage, navController as NavHostController, saveJaldaNixState).invokeSuspend()
                }
            }
        }
    }
}
