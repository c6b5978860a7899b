package fieldhelpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import unnamed.ComposeTestTags

/**
 * A form field's [modifier] tagged for UI automation with its [name] and the type string
 * [typeRes] ("name_type"), its focus held by [focusRequester] (the claim's address form).
 */
@Composable
fun automationFieldModifier(typeRes: Int, name: String, modifier: Modifier, focusRequester: FocusRequester): Modifier =
    ComposeTestTags.withTestTag(typeRes, modifier, name).focusRequester(focusRequester)
