/*
 * Renders a one-rule checklist for an email field. The rule list is remembered across
 * recompositions, and on each composition its single entry is given a state derived from inputText
 * and then passed to RuleListView for display.
 */
package app.talvetra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.support.AutomationStrings
import com.galberio.mobile.android.R
import android.util.Patterns

object EmailRulesPanel {

    @Composable
    fun RulesContent(
        inputText: String,
        showErrorOnEmpty: Boolean = false
    ) {
        val context = LocalContext.current

        val req1Title =
            AutomationStrings.joinWithUnderscore(
                stringResource(R.string.rule_title_emailId_req_1)
            )
        val req1Desc =
            AutomationStrings.appendSuffix(
                stringResource(R.string.rule_desc_emailId_req_1),
                ""
            )

        // remember has no keys, so the titles and descriptions captured here are those of the
        // first composition, and later compositions only change the entry's state.
        val rules = remember {
            mutableStateListOf(
                PasswordRule(context.getString(R.string.rule_title_emailId_req_1), req1Title, req1Desc)
            )
        }
        when {
            // Empty input shows FAIL only when the caller sets showErrorOnEmpty, and shows the
            // neutral DEFAULT otherwise.
            inputText.isEmpty() -> {

                rules[0] = rules[0].withState(
                    if (showErrorOnEmpty) RuleState.FAIL else RuleState.DEFAULT
                )
            }

            !Patterns.EMAIL_ADDRESS.matcher(inputText).matches() || inputText.containsPlusOrPercent() -> {
                rules[0] = rules[0].withState(RuleState.FAIL)
            }

            else -> {
                rules[0] = rules[0].withState(RuleState.SUCCESS)
            }
        }
        RuleListView.RenderRuleList(rules)
    }

}
