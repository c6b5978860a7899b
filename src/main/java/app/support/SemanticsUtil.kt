package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

object SemanticsUtil {
    /** A control read as a button and tagged with the kind string [typeRes] and its [name]. */
    @Composable
    fun buttonSemantics(modifier: Modifier, typeRes: Int, name: String): Modifier =
        modifier.semantics { role = Role.Button }.automationTag(typeRes, name)
}
