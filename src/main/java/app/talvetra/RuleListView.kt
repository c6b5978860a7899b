package app.talvetra

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.support.appendSuffix
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

/**
 * Composable that formats and renders a [rule][PasswordRule]
 * @param rule [PasswordRule] to be rendered
 */
@Composable
fun RenderRule(rule: PasswordRule) {

    /*
    Builds the automation test tags for the rule text and icon from the rule's state
     */
    val ruleContentDescription = rule.contentDescription
    val ruleTestTag = rule.testTag
    // The suffix follows the state, so a test can check a rule's state by looking up its tag
    // alone.
    val testTag = when (rule.state) {
        RuleState.DEFAULT -> appendSuffix(ruleTestTag, stringResource(R.string.rulePrimaryText))
        RuleState.SUCCESS -> appendSuffix(ruleTestTag, stringResource(R.string.ruleSuccessText))
        RuleState.FAIL -> appendSuffix(ruleTestTag, stringResource(R.string.ruleFailText))
    }

    val iconTestTag = when (rule.state) {
        RuleState.DEFAULT -> appendSuffix(ruleTestTag, stringResource(R.string.ruleIconPrimary))
        RuleState.SUCCESS -> appendSuffix(ruleTestTag, stringResource(R.string.ruleIconSuccess))
        RuleState.FAIL -> appendSuffix(ruleTestTag, stringResource(R.string.ruleIconFail))
    }

    // Read once for the row so the icon and text pick matching dark or light colours.
    val isDarkTheme = DarkThemeChecker.isDark()

    /*
    Row for an individual rule: state icon followed by the instruction text
     */
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.xs_8)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        /*
        Shows the success or fail icon once the rule has left its default state.
        */
        AnimatedVisibility(visible = rule.state != RuleState.DEFAULT) {
            // Visibility drops in DEFAULT, so the DEFAULT tint branch is kept only so the when
            // stays exhaustive.
            Icon(
                painter = if (rule.state == RuleState.SUCCESS) painterResource(id = R.drawable.ic_circle_checkbox) else painterResource(id = R.drawable.ic_cancel),
                contentDescription = null,
                modifier = Modifier.testTag(iconTestTag),
                tint = when (rule.state) {
                    RuleState.DEFAULT -> AppColors.neutral
                    RuleState.SUCCESS -> AppColors.success
                    RuleState.FAIL -> if (isDarkTheme) AppColors.failDark else AppColors.fail
                }
            )
        }
        Text(
            text = rule.instruction,
            style = MaterialTheme.typography.bodySmall.copy(
                color = when (rule.state) {
                    // In DEFAULT the text alone shows the rule, so its colour follows the theme
                    // while success stays one colour in both.
                    RuleState.DEFAULT -> if (isDarkTheme) AppColors.neutral else AppColors.neutralLight
                    RuleState.SUCCESS -> AppColors.success
                    RuleState.FAIL -> if (isDarkTheme) AppColors.failDark else AppColors.fail
                }
            ),
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.small_12))
                .testTag(testTag)
        )
    }
}

/**
 * Composable that formats and renders a [list of rules][PasswordRule]
 * @param rules [SnapshotStateList] of [PasswordRule] objects to be rendered
 */
@Composable
fun RenderRuleList(rules : SnapshotStateList<PasswordRule>) {
    Column {
        // Reading the snapshot list here subscribes this column, so replacing an element
        // recomposes the rows.
        rules.forEach {
            RenderRule(rule = it)
        }
    }
}

/** The rule list under the name of its file, as the rule panels call it. */
object RuleListView {
    @Composable
    fun RenderRuleList(rules: SnapshotStateList<PasswordRule>) = app.talvetra.RenderRuleList(rules)
}
