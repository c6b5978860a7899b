/*
 * Composable gate that drives a runtime permission request and two follow-up dialogs. It finds the
 * hosting Activity from the current Context and keeps three saveable Boolean states. Around these
 * states it builds a PermissionResultCallback and a PermissionRequestEffect, recreating each only
 * when its inputs change. The rationale dialog is composed while rationalAlert is true, and the
 * settings dialog while openSettings is true; both get dismiss handlers that receive onCancel. At
 * the end, the restart scope gets a PermissionGateRestart that carries the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.support

import F0.U_2
import androidx.compose.runtime.MutableState
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material3.r_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.RememberSaveableCompiled
import androidx.compose.ui.platform.LocalContext
import dialogs.SettingsDismissRequest
import flags.RequestStateFactory
import flags.SettingsStateFactory
import saveable.RationaleStateFactory

fun PermissionGate(
    onPermissionGranted: () -> Unit,
    showRational: () -> Unit,
    onCancel: (() -> Unit)?,
    composer: Composer,
    changed: Int
) {
    val impl: Composer = composer.startRestartGroup(-35198434)
    // Sets the value 4 when onPermissionGranted is a different instance than last time, and 2
    // otherwise, then merges in the caller's changed flags.
    val dirty = (if (impl.changedInstance(onPermissionGranted)) 4 else 2) or changed
    // The body is skipped only when the masked flags equal 130 and the composer can skip. For
    // example, changed = 0x80 with the same callback gives 0x82, which matches, while changed = 0
    // gives 2 and always runs the body.
    if ((dirty and 0x83) != 130 || !impl.skipping) {
        val localContext = impl.consume(LocalContext) as Context
        // Unwrap the context until the hosting activity is found
        var current: Context? = localContext
        // Stays null if the wrapper chain ends without an Activity, and the callback and effect
        // below then receive null.
        var activity: Activity? = null
        while (current is ContextWrapper) {
            if (current is Activity) {
                activity = current
                break
            }
            current = current.baseContext
        }

        val empty = Composer.Empty

        // Keeping the initializer in a replace group gives rememberSaveable the same function
        // instance on every recomposition. The two states below use the same pattern.
        impl.startReplaceGroup(-1618400616)
        var rationaleInit = impl.rememberedValue()
        if (rationaleInit === empty) {
            rationaleInit = RationaleStateFactory(1)
            impl.updateRememberedValue(rationaleInit)
        }
        impl.endReplaceGroup()
        // Because the state is saveable, the flag outlives recomposition and is restored with
        // saved instance state.
        val rationalAlert =
            RememberSaveableCompiled.rememberSaveable(arrayOf<Any>(), rationaleInit as Function0<*>, impl, 48)
                as MutableState<Boolean>

        impl.startReplaceGroup(-1618398280)
        var settingsInit = impl.rememberedValue()
        if (settingsInit === empty) {
            settingsInit = SettingsStateFactory(1)
            impl.updateRememberedValue(settingsInit)
        }
        impl.endReplaceGroup()
        val openSettings =
            RememberSaveableCompiled.rememberSaveable(arrayOf<Any>(), settingsInit as Function0<*>, impl, 48)
                as MutableState<Boolean>

        impl.startReplaceGroup(-1618393468)
        var requestInit = impl.rememberedValue()
        if (requestInit === empty) {
            requestInit = RequestStateFactory(1)
            impl.updateRememberedValue(requestInit)
        }
        impl.endReplaceGroup()
        val alreadyRequestedOnce =
            RememberSaveableCompiled.rememberSaveable(arrayOf<Any>(), requestInit as Function0<*>, impl, 48)
                as MutableState<Boolean>

        val contract = androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
        impl.startReplaceGroup(-1618386747)
        // True when bits 1 to 3 of dirty are exactly 4, which the instance check above produces
        // when changed leaves those bits clear.
        val grantedChanged = dirty and 0xe
        val resultChanged = (grantedChanged == 4) or impl.changedInstance(activity) or impl.changed(rationalAlert) or
            impl.changed(alreadyRequestedOnce) or impl.changed(openSettings)
        var onResult = impl.rememberedValue()
        // Rebuilt whenever the granted callback, the activity or any of the three states changes,
        // so the callback never holds stale references.
        if (resultChanged || onResult === empty) {
            onResult = PermissionResultCallback(
                onPermissionGranted,
                activity,
                rationalAlert,
                alreadyRequestedOnce,
                openSettings
            )
            impl.updateRememberedValue(onResult)
        }
        impl.endReplaceGroup()
        // The contract and the remembered callback go to g.d_2.a. Its result, request, feeds both
        // the effect and the rationale confirm content.
        val request = g.d_2.a(contract, onResult as Function1<*, *>, impl, 0)

        impl.startReplaceGroup(-1618346378)
        val effectChanged = impl.changedInstance(localContext) or (grantedChanged == 4) or impl.changedInstance(activity) or
            impl.changed(rationalAlert) or impl.changedInstance(request)
        var effect = impl.rememberedValue()
        // Unlike the callback, the effect also depends on localContext and request, so a new
        // request recreates it.
        if (effectChanged || effect === empty) {
            effect = PermissionRequestEffect(localContext, onPermissionGranted, activity, request, rationalAlert, null)
            impl.updateRememberedValue(effect)
        }
        impl.endReplaceGroup()
        U_2.e(impl, Unit, effect as Function2<*, *, *>)

        impl.startReplaceGroup(-1618325565)
        // The rationale dialog is composed only while this state is true. Its confirm content
        // receives request, and its dismiss paths receive onCancel.
        if (rationalAlert.value) {
            impl.startReplaceGroup(-1618324206)
            val dismissChanged = impl.changed(rationalAlert)
            var onDismissRequest = impl.rememberedValue()
            if (dismissChanged || onDismissRequest === empty) {
                onDismissRequest = RationaleDismissRequest(rationalAlert, onCancel)
                impl.updateRememberedValue(onDismissRequest)
            }
            impl.endReplaceGroup()
            r_2.a(
                onDismissRequest as Function0<*>,
                N0.h_2.d(-1900268239, RationaleConfirmLambda(rationalAlert, request), impl),
                null,
                N0.h_2.d(1071520111, RationaleDismissLambda(rationalAlert, onCancel), impl),
                PermissionDialogContent.rationaleTitle,
                PermissionDialogContent.rationaleText,
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                impl,
                1772592,
                0,
                16276
            )
        }
        impl.endReplaceGroup()

        // The settings dialog's content gets localContext, and its dismiss handler and content
        // both get openSettings and onCancel.
        if (openSettings.value) {
            impl.startReplaceGroup(-1618289929)
            val dismissChanged = impl.changed(openSettings)
            var onDismissRequest = impl.rememberedValue()
            if (dismissChanged || onDismissRequest === empty) {
                onDismissRequest = SettingsDismissRequest(openSettings, onCancel)
                impl.updateRememberedValue(onDismissRequest)
            }
            impl.endReplaceGroup()
            r_2.a(
                onDismissRequest as Function0<*>,
                N0.h_2.d(-482433880, SettingsLauncherLambda(openSettings, localContext), impl),
                null,
                N0.h_2.d(-747081370, RationaleSettingsLambda(openSettings, onCancel), impl),
                PermissionDialogContent.settingsTitle,
                PermissionDialogContent.settingsText,
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                impl,
                1772592,
                0,
                16276
            )
        }
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    // When a restart scope exists, it re-invokes the gate with the original arguments and changed
    // flags.
    if (scope != null) {
        scope.updateScope(PermissionGateRestart(onPermissionGranted, showRational, onCancel, changed))
    }
}

fun setBooleanState(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}
