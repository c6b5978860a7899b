/*
 * Dispatches on kind to one of three renderers through a single Object payload whose type depends
 * on kind. For 0 the payload is a Function0 for UserPreferencesScreenKt.AddEnrollmentButton. For 1
 * it is a SignUpViewModel for PrivacyScreens.ManagePreferencesLink, and for any other value it is
 * the list passed to RuleListView.RenderRuleList.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;
import app.talvetra.RuleListView;
import app.signup3.PrivacyScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchRenderer implements Function2 {
    public final Object payload;
    public final int kind;

    /**
     * No check ties payload to kind, so a wrong pairing fails with ClassCastException on invoke;
     * the first int is ignored.
     */
    public SwitchRenderer(int unusedFlags, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Each path unboxes changed and drops the value, so changed must still be a Number.
        switch (this.kind) {
            case 0: {
                Function0 onClick = (Function0) this.payload;
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                UserPreferencesScreenKt.AddEnrollmentButton(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.payload;
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                PrivacyScreens.ManagePreferencesLink(signUpViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Every kind other than 0 or 1 lands here, so payload must then be a SnapshotStateList.
            default: {
                androidx.compose.runtime.snapshots.SnapshotStateList ruleList = (androidx.compose.runtime.snapshots.SnapshotStateList) this.payload;
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                // This path passes 7 to updateChangedFlags, while the other two pass 1.
                RuleListView.RenderRuleList(ruleList, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }
}
