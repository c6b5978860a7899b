/*
 * Calls EditFullNameScreenKt.HandleMembershipUpdate with a captured CompleteMembershipState,
 * context, three-argument content function, NameEditViewModel and NavController, together with the
 * Composer cast from the first invocation argument. The captured values keep their constructor
 * order in the call.
 */
package app.membership3;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.enrollment2.NameEditViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import enrollment2.CompleteMembershipState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavController;

public final class ProviderLambda implements Function2 {
    /**
     * Whatever its name, this field holds the membership state that is passed first to
     * HandleMembershipUpdate.
     */
    public final CompleteMembershipState provider;
    public final Context context;
    public final Function3 content;
    public final NameEditViewModel viewModel;
    /**
     * Holds the NavController from the constructor.
     */
    public final NavController config;

    public ProviderLambda(CompleteMembershipState completeMembershipState, Context context2, Function3 function3, NameEditViewModel nameEditViewModel, NavController navigationHandle, int i) {
        this.provider = completeMembershipState;
        this.context = context2;
        this.content = function3;
        this.viewModel = nameEditViewModel;
        this.config = navigationHandle;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object a, java.lang.Object b) {
        EditFullNameScreenKt.HandleMembershipUpdate(this.provider, this.context, this.content, this.viewModel, this.config, (Composer) a, RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
