/*
 * Renders a four-entry user ID checklist from a remembered state list and re-derives every entry's
 * state from inputText on each composition. Empty input sets all four entries to DEFAULT. In two
 * of the rules a match counts as failure: input that is a valid email address, and input that
 * fully matches EmailPatterns.restrictedPattern. The other two check length and
 * containsDisallowedChar.
 */
package app.talvetra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.support.AutomationStrings
import app.support.Logger2 as Logger
import com.galberio.mobile.android.R
import pool.EmailPatterns
import android.util.Patterns

object UserIdRulesPanel {

    @Composable
    fun RulesContent(
        inputText: String
    ) {
        // Writes the raw input to the log on every composition.
        Logger.d("inputText "+inputText)
        val req1Title =
            AutomationStrings.joinWithUnderscore(
                stringResource(R.string.rule_title_username_req_1)
            )
        val req1Desc =
            AutomationStrings.appendSuffix(stringResource(R.string.rule_desc_vip), "")

        val req2Title =
            AutomationStrings.joinWithUnderscore(
                stringResource(R.string.rule_title_username_req_2)
            )
        val req2Desc =
            AutomationStrings.appendSuffix(stringResource(R.string.rule_desc_emailId_req_2), "")

        val req3Title =
            AutomationStrings.joinWithUnderscore(
                stringResource(R.string.rule_title_username_req_3)
            )
        val req3Desc =
            AutomationStrings.appendSuffix(stringResource(R.string.rule_desc_emailId_req_3), "")

        val req4Title =
            AutomationStrings.joinWithUnderscore(
                stringResource(R.string.rule_title_username_req_4)
            )
        val req4Desc =
            AutomationStrings.appendSuffix(stringResource(R.string.rule_desc_username_req_4), "")
        val context = LocalContext.current
        // Keyed on nothing, so the strings from the first composition stay in place and only the
        // states change afterwards.
        val rules = remember {
            mutableStateListOf(
                PasswordRule(context.getString(R.string.rule_title_username_req_1), req1Title, req1Desc),
                PasswordRule(context.getString(R.string.rule_title_username_req_2), req2Title, req2Desc),
                PasswordRule(context.getString(R.string.rule_title_username_req_3), req3Title, req3Desc),
                PasswordRule(context.getString(R.string.rule_title_username_req_4), req4Title, req4Desc),
            )
        }
        when {
            inputText.isEmpty() -> {
                rules[0] = rules[0].withState(RuleState.DEFAULT)
            }

            // Empty input is already taken by the branch above, so only lengths over 35 reach
            // FAIL: 35 characters succeed and 36 fail.
            inputText.length < 1 || inputText.length > 35 -> {
                rules[0] = rules[0].withState(RuleState.FAIL)
            }

            else -> {
                rules[0] = rules[0].withState(RuleState.SUCCESS)
            }
        }


        when {
            inputText.isEmpty() -> {
                rules[1] = rules[1].withState(RuleState.DEFAULT)
            }

            Patterns.EMAIL_ADDRESS.matcher(inputText).matches() -> {
                rules[1] = rules[1].withState(RuleState.FAIL)
            }

            else -> {
                rules[1] = rules[1].withState(RuleState.SUCCESS)
            }
        }

        when {
            inputText.isEmpty() -> {
                rules[2] = rules[2].withState(RuleState.DEFAULT)
            }

            // Any input for which containsDisallowedChar returns true fails, and everything else
            // non-empty succeeds.
            inputText.containsDisallowedChar() -> {
                rules[2] = rules[2].withState(RuleState.FAIL)
            }

            else -> {
                rules[2] = rules[2].withState(RuleState.SUCCESS)
            }
        }

        when {
            inputText.isEmpty() -> {
                rules[3] = rules[3].withState(RuleState.DEFAULT)
            }

            // matches() needs the whole input to fit restrictedPattern, so the rule fails only on
            // a full match, and input that merely contains a restricted part succeeds.
            EmailPatterns.restrictedPattern.matcher(inputText).matches() -> {
                rules[3] = rules[3].withState(RuleState.FAIL)
            }

            else -> {
                rules[3] = rules[3].withState(RuleState.SUCCESS)
            }
        }
        RuleListView.RenderRuleList(rules)
    }
}
