/*
 * Checks username text against four rules on each composition and passes the list to
 * RenderRuleList. As in the password panel, the PasswordRule list is remembered once, and each
 * entry is replaced by index with a copy in the state its check gives. Empty text resets all four
 * entries to DEFAULT.
 */
package app.talvetra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import android.util.Patterns

/**
 * Composable that renders [rules][PasswordRule] for username area
 * @param inputText Text to be validated against rule set
 */
@Composable
fun RenderUsernameRules(inputText : String) {
    val validLengthContentDescription = stringResource(R.string.usernameValidLengthRuleOutlined)
    val noSpacesContentDescription = stringResource(R.string.usernameNoSpacesRuleOutlined)
    val notEmailContentDescription = stringResource(R.string.usernameNotEmailRuleOutlined)
    val matchContentDescription = stringResource(R.string.usernameNoSpecialCharRuleOutlined)

    val validLengthTestTag = stringResource(R.string.enter_username_legnth)
    val noSpacesTestTag = stringResource(R.string.usersNameMatch)
    val notEmailTestTag = stringResource(R.string.user_nameonly_alphanum)
    val matchesTestTag = stringResource(R.string.user_name_no_email)

    val context = LocalContext.current
    // Indices 0 to 3 hold the length, spaces, email and special character rules, and the when
    // blocks below write by these positions.
    val rules = remember {
        mutableStateListOf(
            PasswordRule(context.getString(R.string.usernameValidLengthRuleOutlined), validLengthContentDescription, validLengthTestTag),
            PasswordRule(context.getString(R.string.usernameNoSpacesRuleOutlined), noSpacesContentDescription, noSpacesTestTag),
            PasswordRule(context.getString(R.string.usernameNotEmailRuleOutlined), notEmailContentDescription, matchesTestTag),
            PasswordRule(context.getString(R.string.usernameNoSpecialCharRuleOutlined), matchContentDescription, notEmailTestTag)
        )
    }

    /*
    Rule 1: Valid Username length
     */
    val validLengthRule = rules[0]
    rules[0] = when {
        inputText.isEmpty() -> PasswordRule.withState(validLengthRule, RuleState.DEFAULT)
        // Empty text is caught first, so this in effect only caps the length: 16 characters give
        // SUCCESS and 17 give FAIL.
        inputText.length in 1..16 -> PasswordRule.withState(validLengthRule, RuleState.SUCCESS)
        else -> PasswordRule.withState(validLengthRule, RuleState.FAIL)
    }

    /*
    Rule 2: Contains no spaces
     */
    val noSpacesRule = rules[1]
    rules[1] = when {
        inputText.isEmpty() -> PasswordRule.withState(noSpacesRule, RuleState.DEFAULT)
        // Only the plain space character is checked, so a tab does not fail this rule.
        inputText.contains(" ") -> PasswordRule.withState(noSpacesRule, RuleState.FAIL)
        else -> PasswordRule.withState(noSpacesRule, RuleState.SUCCESS)
    }

    /*
    Rule 3: Not an email address
     */
    val notEmailRule = rules[2]
    rules[2] = when {
        inputText.isEmpty() -> PasswordRule.withState(notEmailRule, RuleState.DEFAULT)
        !Patterns.EMAIL_ADDRESS.matcher(inputText).matches() -> PasswordRule.withState(notEmailRule, RuleState.SUCCESS)
        else -> PasswordRule.withState(notEmailRule, RuleState.FAIL)
    }

    /*
    Rule 4: Has no special characters
     */
    val specialCharRule = rules[3]
    rules[3] = when {
        inputText.isEmpty() -> PasswordRule.withState(specialCharRule, RuleState.DEFAULT)
        // Letters a to z in either case, digits and spaces pass here, so "ab cd" passes this rule
        // while failing rule 2, and "user_1" fails on the underscore.
        !inputText.containsDisallowedChar() -> PasswordRule.withState(specialCharRule, RuleState.SUCCESS)
        else -> PasswordRule.withState(specialCharRule, RuleState.FAIL)
    }

    RenderRuleList(rules = rules)
}
