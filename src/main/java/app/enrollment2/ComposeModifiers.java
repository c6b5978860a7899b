/*
 * Two static helpers for Compose screens. One builds a test-tagged Modifier and opens a replace
 * group. The other writes an input value and a flag, then reads a flow.
 */
package app.enrollment2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.support.AutomationStrings;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlinx.coroutines.flow.MutableStateFlow;

import resources.StringResources;

import androidx.compose.runtime.MutableState;

public final class ComposeModifiers{

    public static Modifier semanticModifier(int key, Composer composer, String suffix, Modifier.Companion companionModifier, int changed) {
        // The test tag is the localized string for key, with suffix appended by
        // AutomationStrings.appendSuffix, so the tag follows the resource text.
        Modifier modifier = TestTagKt.testTag(companionModifier, AutomationStrings.appendSuffix(suffix, StringResources.stringResource(composer, key)));
        // The replace group is opened only after the modifier is built and is left open on return,
        // so the caller must end it on the same composer.
        composer.startReplaceGroup(changed);
        return modifier;
    }

    /**
     * The writes happen in a fixed order: the wrapper value first, then the state flag, then the
     * current value of stateFlow is read. The returned value is therefore observed after both
     * writes.
     */
    public static Object submitAndReadValue(InputWrapper inputWrapper, String value, MutableState state, Boolean flag, MutableStateFlow stateFlow) {
        inputWrapper.value = value;
        state.setValue(flag);
        return stateFlow.getValue();
    }
}
