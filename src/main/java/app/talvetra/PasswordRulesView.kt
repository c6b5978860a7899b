/*
 * Checks password text against a fixed list of rules on each composition and passes the updated
 * list to RenderRuleList for display. The six PasswordRule entries are remembered once, so their
 * instruction, content description and test tag come from the first composition. Each
 * recomposition replaces the entries at indices 0 to 4 with a copy in DEFAULT, SUCCESS or FAIL
 * state, worked out from inputText. Empty text puts each checked rule back in DEFAULT, which the
 * row renderer shows without an icon.
 */
package app.talvetra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.support.Logger2.d as verbose
import java.util.Locale
import java.util.regex.Pattern

@Composable
fun RenderRules(inputText : String) {
    val validContentDescription = stringResource(R.string.usernameContainsLengthContentDescription)
    val uppercaseContentDescription = stringResource(R.string.usernameContainsUppercaseContentDescription)
    val lowercaseContentDescription = stringResource(R.string.usernameContainsLowercaseContentDescription)
    val numericContentDescription = stringResource(R.string.usernameContainsAtLeastOneNumberContentDescription)
    val specialCharContentDescription = stringResource(R.string.usernameContainsAtLeastOneSpecialCharacterDescription)
    val matchContentDescription = stringResource(R.string.passwordMatchContentDescription)

    val requiresCharactersTestTag = stringResource(R.string.contains_18_chars)
    val containsUppercaseTestTag = stringResource(R.string.contains_uppercase)
    val containsLowercaseTestTag = stringResource(R.string.contains_lowercase)
    val containsNumberTestTag = stringResource(R.string.contains_numbers)
    val containsSpecialCharTestTag = stringResource(R.string.contains_special_chars)
    val matchesTestTag = stringResource(R.string.matches)

    val context = LocalContext.current
    // The index-based updates below depend on this order: 0 length, 1 uppercase, 2 lowercase, 3
    // number, 4 special character, 5 match. Reordering these entries would attach results to the
    // wrong instruction.
    val rules = remember {
        mutableStateListOf(
            PasswordRule(context.getString(R.string.usernameContainsLengthContentDescription), validContentDescription, requiresCharactersTestTag),
            PasswordRule(context.getString(R.string.usernameContainsUppercaseContentDescription), uppercaseContentDescription, containsUppercaseTestTag),
            PasswordRule(context.getString(R.string.usernameContainsLowercaseContentDescription), lowercaseContentDescription, containsLowercaseTestTag),
            PasswordRule(context.getString(R.string.usernameContainsAtLeastOneNumberContentDescription), numericContentDescription, containsNumberTestTag),
            PasswordRule(context.getString(R.string.usernameContainsAtLeastOneSpecialCharacterDescription), specialCharContentDescription, containsSpecialCharTestTag),
            PasswordRule(context.getString(R.string.passwordMatchContentDescription), matchContentDescription, matchesTestTag)
        )
    }

    /*
    Rule 1: Valid Password - 12 to 26 characters
    Rule 2: Contains Uppercase
    Rule 3: Contains Lowercase
    Rule 4: Contains at least 1 number
    Rule 5: Contains at least 1 special char
    */

    /*
    Length rule logic
     */
    val validRule = rules[0]
    rules[0] = when {
        inputText.isEmpty() -> PasswordRule.withState(validRule, RuleState.DEFAULT)
        // Bounds are inclusive: 11 characters FAIL, 12 and 26 SUCCESS, 27 FAIL.
        inputText.length in 12..26  -> PasswordRule.withState(validRule, RuleState.SUCCESS)
        else -> PasswordRule.withState(validRule, RuleState.FAIL)
    }

    /*
    "Contains uppercase" Rule logic
     */
    val uppercaseRule = rules[1]
    rules[1] = when {
        inputText.isEmpty()  -> PasswordRule.withState(uppercaseRule, RuleState.DEFAULT)
        // Uppercase is found by comparing with the Locale.ROOT lowercase form: "abC1" lowercases
        // to "abc1", which differs, so SUCCESS, while "abc1" is unchanged, so FAIL. Text with no
        // cased letters, such as "123!", fails both this rule and the lowercase rule.
        !inputText.equals(inputText.lowercase(Locale.ROOT)) -> PasswordRule.withState(uppercaseRule, RuleState.SUCCESS)
        else -> PasswordRule.withState(uppercaseRule, RuleState.FAIL)
    }

    /*
    "Contains lowercase" Rule logic
     */
    val lowercaseRule = rules[2]
    rules[2] = when {
        inputText.isEmpty()  -> PasswordRule.withState(lowercaseRule, RuleState.DEFAULT)
        // Mirror of the uppercase check: "ABC" equals its uppercase form, so FAIL, while "ABc"
        // differs, so SUCCESS.
        !inputText.equals(inputText.uppercase(Locale.ROOT)) -> PasswordRule.withState(lowercaseRule, RuleState.SUCCESS)
        else -> PasswordRule.withState(lowercaseRule, RuleState.FAIL)
    }

    // Computed only for the debug log; rule 4 below calls containsSpecialChar again.
    val testContains = inputText.containsSpecialChar()
    verbose("Special char $testContains")

    /*
    "Contains special char" Rule logic
     */
    val specialCharRule = rules[4]
    rules[4] = when {
        inputText.isEmpty() -> PasswordRule.withState(specialCharRule, RuleState.DEFAULT)
        // Any character other than a to z in either case, a digit or a space counts, so "abc!" and
        // "café" succeed while "abc def" fails.
        inputText.containsSpecialChar() -> PasswordRule.withState(specialCharRule, RuleState.SUCCESS)
        else -> PasswordRule.withState(specialCharRule, RuleState.FAIL)
    }

    /*
    "Contains number" Rule logic
    */
    val hasNumberRule = rules[3]
    rules[3] = when {
        inputText.isEmpty() -> PasswordRule.withState(hasNumberRule, RuleState.DEFAULT)
        // This rule is evaluated after rule 4, but each rule reads only inputText, so the order of
        // these blocks does not change the results.
        checkForNumber(inputText) -> PasswordRule.withState(hasNumberRule, RuleState.SUCCESS)

        else -> PasswordRule.withState(hasNumberRule, RuleState.FAIL)
    }

    RenderRuleList(rules = rules)
}

/**
 * Pattern.matches must match the whole input, so the surrounding .* lets a digit sit anywhere:
 * "ab3c" matches and "abc" does not.
 */
private fun checkForNumber(input: String) : Boolean {
    val patternToMatch = "(.*\\d.*)"
    return Pattern.matches(patternToMatch, input )
}
