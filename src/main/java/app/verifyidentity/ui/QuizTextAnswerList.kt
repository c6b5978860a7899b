/*
 * The text-answer form of the quiz's question list, as the first commit's JaldaNixScreen.kt held it
 * (a field per question, the answers joined into one string, no submit). It stays out of the build:
 * it reads a text-answer quiz (questionText, questionNumber, customerAnswer, the view model's
 * quizResponseMap, invalidQuestion and fetchedAnswers) that the quiz service's model does not hold.
 * The screen shows the multiple-choice list (QuizQuestionList in JaldaNixScreen.kt, which submits).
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
import androidx.navigation.toRoute
import theme.isDarkTheme
import buttons.ButtonStyle as ButtonType
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.ErrorDialogButtons as InfoDialog
import components.LoadingScreen
import app.ui.AppButton as PrimaryButton
import components.SpacerVertical
import components.TextFieldComponent
import jaldanix.GetJaldaNixState
import jaldanix.SaveJaldaNixState
import jaldetor.JaldaNixViewModel
import kotlinx.coroutines.delay
import theme.DarkText
import theme.DividerGrey
import app.ui.theme2.AppColors.Companion.LightText
import theme.LocalDimens
import app.support.buildTestTag
import app.support.dpToSp
import util.getErrorLabel
import app.support.joinWithUnderscore as joinTestTag
import app.support.joinWithUnderscore as toContentDescription

@Composable
fun QuizQuestionList(
    state: GetJaldaNixState,
    jaldaNixViewModel: JaldaNixViewModel,
    navController: NavController,
    enrollmentNumber: String
) {
    val questions = state.response?.quizQuestions
    // Null or empty questions render nothing, and no error is shown.
    if (!questions.isNullOrEmpty()) {
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = LocalDimens.current.screenMarginStart)
        ) {
            itemsIndexed(questions) { index, it ->
                val context = LocalContext.current
                // This is the format string used for the invalid-question message. It has to take
                // one integer argument.
                val string = context.getString(R.string.Test_KBQ_Question_K)
                val answer = jaldaNixViewModel.quizResponseMap
                val builder = StringBuilder()
                Column {
                    Row {
                        /** Question **/
                        QuestionTitle(
                            question = it.questionText.orEmpty(),
                            index = index.plus(1)
                        )
                    }
                    // The gaps are 16 dp under the title, 8 dp under the field and 16 dp between
                    // questions.
                    SpacerVertical(16.dp)
                    /** Answer **/
                    TextFieldComponent(
                        value = answer[it.questionNumber?.toInt() ?: index].orEmpty(),
                        focusRequester = FocusRequester(),
                        enterAction = ImeAction.Next,
                        enableDoneIcon = true,
                        fieldLabel = context.getString(R.string.Common_Your_Answer),
                        onValueChange = { value ->
                            for (question in questions) {
                                if (question.questionNumber == it.questionNumber) {
                                    // Every question sharing this questionNumber gets the
                                    // uppercased answer. The text field keeps showing the value as
                                    // typed, because it reads from quizResponseMap.
                                    question.customerAnswer = value.uppercase()
                                }
                            }
                            jaldaNixViewModel.quizResponseMap[it.questionNumber?.toInt() ?: index] = value
                            // Create a string builder to add all the answers of the captured questions and answers
                            questions.forEachIndexed { questionIndex, question ->
                                when (index) {
                                    // Check if the currently selected question is on last in the list
                                    questions.size - 1 -> {
                                        // questionNumber is a String here, since it is also parsed
                                        // with toInt. With questions numbered 1, 2, 3 and answers
                                        // A, B, C, the builder ends as "1. A,2. B,3. C,",
                                        // including the trailing comma.
                                        builder.append("${question.questionNumber?.plus(".")} ")
                                        // If the current answer of the question is not blank or not empty then it will add answer to the string builder
                                        if (question.customerAnswer?.isNotEmpty() == true) {
                                            // The answers appended here are the uppercased copies
                                            // stored on the question objects, not the raw text
                                            // kept in quizResponseMap.
                                            builder.append("${question.customerAnswer},")
                                        }
                                        // Otherwise the question is marked as a required field
                                        else {
                                            // The number in the message is the edited field's
                                            // position plus one, formatted into the
                                            // Test_KBQ_Question_K string. It is not the position
                                            // of the question found empty.
                                            jaldaNixViewModel.invalidQuestion.text = buildAnnotatedString {
                                                append(
                                                    String.format(
                                                        string, index + 1
                                                    )
                                                )
                                            }
                                        }
                                        // When no question is invalid the collected answers are stored on the view model
                                        if (jaldaNixViewModel.invalidQuestion.text == AnnotatedString("")) {
                                            jaldaNixViewModel.fetchedAnswers = builder.toString()
                                        }
                                    }
                                    else -> {
                                        // When no question is invalid the stored answers are cleared
                                        if (jaldaNixViewModel.invalidQuestion.text == AnnotatedString("")) {
                                            // Edits to any field but the last leave no collected
                                            // answer string on the view model.
                                            jaldaNixViewModel.fetchedAnswers = ""
                                        }
                                    }
                                }
                            }
                        },
                        subLabel = context.getString(R.string.Common_Alphanumeric_Charcters_Only),
                        error = questions[index].customerAnswer.isNullOrEmpty() && jaldaNixViewModel.invalidQuestion.text.isNotEmpty(),
                        errorMessage = jaldaNixViewModel.invalidQuestion.text
                    )
                    SpacerVertical(8.dp)
                }
                SpacerVertical(16.dp)
            }
        }
    }
}
