/*
 * Renders one answer option of a quiz question as a bordered card holding a radio button and a
 * label. Tapping anywhere on the row passes the change to an AnswerSelectHandler built from the
 * view model, question and answer. The card reads its selected state back from viewModel.answers,
 * keyed by question. Text color and border follow DarkThemeChecker. Two test identifiers are
 * attached to the label: one from the answer text, applied through QuizSemanticsBlock, and one
 * built from the question position and count, applied as a testTag.
 */
package app.verifyidentity.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.QuizAnswers
import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.QuizQuestions
import theme.DarkThemeChecker
import jaldetor.JaldaNixViewModel
import app.support.AutomationStrings
import app.support.TextUnits as SpConversions

/**
 * indexQuizQuestionPosition and totalQuestions feed only the label's test tag; they play no part
 * in layout or selection.
 */
@Composable
internal fun QuizAnswerCard(
    questions: QuizQuestions?,
    quizAnswer: QuizAnswers,
    viewModel: JaldaNixViewModel,
    indexQuizQuestionPosition: Int,
    totalQuestions: Int,
) {
    // Built from the answer text alone, so two options with the same text in one question get the
    // same value.
    val answerOptionAutomationTag = AutomationStrings.joinWithUnderscore(quizAnswer.text)

    val optionChoiceSuffix = stringResource(R.string.automation_tag_option_choice_description)
    val optionSelectionSuffix = stringResource(R.string.automation_tag_option_selection_description)
    val requiredOptionSuffix = stringResource(R.string.automation_tag_required_option_description)

    // For totalQuestions 5 and index 2, the parts optionChoiceSuffix, "5", optionSelectionSuffix
    // and "2" are joined, and requiredOptionSuffix is then appended; despite the name, the result
    // is used as the label's testTag.
    val answerOptionContentDescription = AutomationStrings.appendSuffix(
        automationString = AutomationStrings.joinWithUnderscore(optionChoiceSuffix, totalQuestions.toString(), optionSelectionSuffix, indexQuizQuestionPosition.toString()),
        suffix = requiredOptionSuffix
    )
    // True only when this question's own stored answer is this option.
    val isAnswerSelected = viewModel.answers[questions] == quizAnswer
    // Keyed on all three inputs so the handler is rebuilt when the card is reused for a different
    // question or answer, and not on every recomposition.
    val onAnswerSelected = remember(viewModel, questions, quizAnswer) {
        AnswerSelectHandler(viewModel, questions, quizAnswer)
    }



    // Chosen again on each recomposition, so a theme change takes effect the next time the card
    // recomposes.
    val textColor = if (DarkThemeChecker.isDarkTheme()) {
        AppColors.darkThemeText
    } else {
        AppColors.lightThemeText
    }

    // Font size and line height come from dimension resources and are converted with dpToSp.
    val textStyle = MaterialTheme.typography.titleSmall.copy(
        fontSize = SpConversions.dpToSp(dimensionResource(R.dimen.font_quiz_answer_label)),
        lineHeight = SpConversions.dpToSp(dimensionResource(R.dimen.awesome_big_dialog_message_line_height)),
    )

    Box(modifier = k_2.c(Modifier)
        .fillMaxWidth()
        .padding(bottom = dimensionResource(R.dimen.common_spacing_8dp))) {

        // Both branches use the same stroke width; only the color depends on the theme.
        val border = if (!DarkThemeChecker.isDarkTheme()) {
            BorderStroke((dimensionResource(R.dimen.confirmation_stroke_width)),color = AppColors.lightThemeBorder)
        } else {
            BorderStroke((dimensionResource(R.dimen.confirmation_stroke_width)),color = AppColors.darkThemeBorder)
        }
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(dimensionResource(R.dimen.quiz_answer_card_corner_radius)),border = border) {
            // The whole row is the toggle target with a radio button role, so accessibility
            // services see one radio control, and the full width responds to taps.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = k_2.c(Modifier)
                    .fillMaxWidth()
                    .toggleable(
                        value = isAnswerSelected,
                        role = Role.RadioButton,
                        onValueChange = onAnswerSelected,
                    )
                    .padding(start = dimensionResource(R.dimen.quiz_answer_card_content_padding), end = dimensionResource(R.dimen.quiz_answer_card_content_padding)),
            ) {
                // onClick is null, which makes the button display-only; its clicks are handled by
                // the row's toggleable, so there is no second click handler.
                RadioButton(
                    selected = isAnswerSelected,
                    onClick = null,
                    colors = RadioButtonDefaults.colors(selectedColor = AppColors.radioSelected, unselectedColor = Color.Gray)
                )

                // weight(1f) gives the label the remaining row width after the radio button, so
                // long answers wrap instead of pushing the button out.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            horizontal = dimensionResource(R.dimen.quiz_answer_label_start_padding),
                            vertical = dimensionResource(R.dimen.quiz_answer_label_start_padding)
                        )
                        .semantics(
                            mergeDescendants = false,
                            properties = remember(answerOptionAutomationTag) {
                                // Type 0 selects the first branch of QuizSemanticsBlock; remember
                                // keyed on the tag keeps the same block unless the answer text
                                // changes.
                                QuizSemanticsBlock(answerOptionAutomationTag, 0)
                            }
                        )
                        .testTag(answerOptionContentDescription),
                    text = quizAnswer.text,
                    style = textStyle,
                    color = textColor
                )
            }
        }
    }
}
