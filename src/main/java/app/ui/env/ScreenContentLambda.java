/*
 * Captures a Context, a MutableState flag, a FeatureViewModel and two environment objects. On
 * invoke it passes them, with the supplied Composer, to EnvSwitchDialogKt.showEnvSwitchDialog. The
 * second invoke argument is not read.
 */
package app.ui.env;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.settings4.FeatureViewModel;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.support.DefaultEnvironment;
import app.support.DefaultVAEnvironment;

public final class ScreenContentLambda implements Function2 {
    public final Context context;
    public final MutableState flag;
    public final FeatureViewModel config;
    public final DefaultEnvironment repository;
    public final DefaultVAEnvironment service;

    /**
     * The trailing int argument is not stored, so the flags used in invoke do not depend on it.
     */
    public ScreenContentLambda(Context context, MutableState mutableState2, FeatureViewModel featureViewModel, DefaultEnvironment defaultEnvironment, DefaultVAEnvironment defaultVAEnvironment, int i) {
        this.context = context;
        this.flag = mutableState2;
        this.config = featureViewModel;
        this.repository = defaultEnvironment;
        this.service = defaultVAEnvironment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags passed on are updateChangedFlags(1) on every call, no matter how the lambda
        // was built.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        EnvSwitchDialogKt.showEnvSwitchDialog(this.context, this.flag, this.config, this.repository, this.service, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
