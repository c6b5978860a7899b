/*
 * Renders a six-entry password checklist held in a remembered state list. On every composition,
 * five of the entries get a state from its own when block over inputText, and each is stored back
 * through withState before the list is handed to RuleListView. Empty input resets each of those
 * entries to DEFAULT rather than FAIL. The blocks are independent of each other, so the order of
 * the rules[4] and rules[3] blocks has no effect on the result.
 */
package app.talvetra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.support.Logger2 as Logger
import com.galberio.mobile.android.R
import java.util.regex.Pattern

object PasswordRulesPanel {

    @Composable
    fun RulesContent(
        inputText: String
    ) {
        val req1Title =
            stringResource(R.string.rule_title_password_req_1)
        val req1Desc =
            stringResource(R.string.rule_desc_password_req_1)

        val req2Title =
            stringResource(R.string.rule_title_password_req_2)
        val req2Desc =
            stringResource(R.string.rule_desc_password_req_2)

        val req3Title =
            stringResource(R.string.rule_title_password_req_3)
        val req3Desc =
            stringResource(R.string.rule_desc_password_req_3)

        val req4Title =
            stringResource(R.string.rule_title_password_req_4)
        val req4Desc =
            stringResource(R.string.rule_desc_password_req_4)

        val req5Title =
            stringResource(R.string.rule_title_password_req_5)
        val req5Desc =
            stringResource(R.string.rule_desc_password_req_5)

        val req6Title =
            stringResource(R.string.rule_title_password_req_6)
        val req6Desc =
            stringResource(R.string.rule_desc_password_req_6)
        val context = LocalContext.current
        // Created once per composition site, so later compositions only replace entries with
        // withState results and never rebuild the list or re-read strings.
        val rules = remember {
            mutableStateListOf(

                PasswordRule(context.getString(R.string.rule_title_password_req_1), req1Title, req1Desc),
                PasswordRule(context.getString(R.string.rule_title_password_req_2), req2Title, req2Desc),
                PasswordRule(context.getString(R.string.rule_title_password_req_3), req3Title, req3Desc),
                PasswordRule(context.getString(R.string.rule_title_password_req_4), req4Title, req4Desc),
                PasswordRule(context.getString(R.string.rule_title_password_req_5), req5Title, req5Desc),
                PasswordRule(context.getString(R.string.rule_title_password_req_6), req6Title, req6Desc),
            )
        }
        when {
            inputText.isEmpty() -> {
                rules[0] = rules[0].withState(RuleState.DEFAULT)
            }

            // Allowed lengths are 12 to 26 inclusive: 11 or 27 characters fail, 12 or 26 succeed.
            inputText.length < 12 || inputText.length > 26 -> {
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

            // The text differs from its uppercase form only if it holds a character that
            // uppercasing changes; "abc1" succeeds, while "ABC1" and "12345" fail.
            inputText != inputText.uppercase() -> {

                rules[1] = rules[1].withState(RuleState.SUCCESS)
            }

            else -> {
                rules[1] = rules[1].withState(RuleState.FAIL)
            }
        }

        when {
            inputText.isEmpty() -> {

                rules[2] = rules[2].withState(RuleState.DEFAULT)
            }

            // The mirror of the check above, using lowercase: "aBc" succeeds, while "abc" and
            // "123" fail.
            inputText != inputText.lowercase() -> {

                rules[2] = rules[2].withState(RuleState.SUCCESS)
            }

            else -> {
                rules[2] = rules[2].withState(RuleState.FAIL)
            }
        }

        // Logs the special-character result on every composition, so it fires on each keystroke
        // that recomposes this panel.
        Logger.d("Special char " + inputText.containsSpecialChar())
        when {
            inputText.isEmpty() -> {
                rules[4] = rules[4].withState(RuleState.DEFAULT)
            }

            inputText.containsSpecialChar() -> {
                rules[4] = rules[4].withState(RuleState.SUCCESS)

            }

            else -> {
                rules[4] = rules[4].withState(RuleState.FAIL)
            }
        }

        when {
            inputText.isEmpty() -> {
                rules[3] = rules[3].withState(RuleState.DEFAULT)
            }

            // Pattern.matches needs the whole input to match, so the surrounding ".*" lets a digit
            // sit anywhere; "pass9word" succeeds. By default "." does not match line terminators,
            // so input with a line break fails even when it holds a digit.
            Pattern
                .matches("(.*\\d.*)", inputText) -> {
                rules[3] = rules[3].withState(RuleState.SUCCESS)
            }

            else -> {
                rules[3] = rules[3].withState(RuleState.FAIL)
            }
        }
        RuleListView.RenderRuleList(rules)
    }
}
