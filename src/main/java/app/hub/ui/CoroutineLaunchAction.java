/*
 * Bundles a coroutine scope with two stored objects and, when invoked, starts coroutines according
 * to the kind fixed by the constructor used. Kind 1 uses two scopes: the nonce fetch runs in the
 * QrViewModel's viewModelScope while the await block runs in the stored scope, so the two proceed
 * independently of each other.
 */
package app.hub.ui;

import delayed.DelayedAction;
import delayed.DelayedActionSource;

import app.qrcode2.FetchNonceOnStart;
import app.qrcode2.QrViewModel;
import app.screens.actions.AwaitAndRunBlock;

import androidx.lifecycle.ViewModelKt;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoroutineLaunchAction implements Function0 {
   // 0: log the preference and run the callback; 1: fetch a nonce and await the delayed action
   public final int kind;
   public final CoroutineScope scope;
   /**
    * These fields are untyped because their contents differ by kind: the callback and preference
    * for kind 0, the view model and delayed-action object for kind 1. invoke casts them back to
    * match.
    */
   public final Object target;
   public final Object source;

   public CoroutineLaunchAction(UserDataPreference preference, CoroutineScope scope, Function0 callback) {
      this.kind = 0;
      this.scope = scope;
      this.target = callback;
      this.source = preference;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
      case 0:
         {
            Function0 callback = (Function0)this.target;
            UserDataPreference preference = (UserDataPreference)this.source;
            QrCodeMenuCtaLogger logger = new QrCodeMenuCtaLogger(preference);
            CoroutineLauncher.launch(this.scope, null, null, logger, 3);
            // Called straight after launching, without waiting for the logging coroutine.
            callback.invoke();
            return Unit.INSTANCE;
         }
      // Any kind other than 0 takes this branch; only the two constructors set kind, to 0 or 1.
      default:
         {
            QrViewModel viewModel = (QrViewModel)this.target;
            DelayedAction delayedAction = (DelayedAction)this.source;
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new FetchNonceOnStart(viewModel), 3);
            AwaitAndRunBlock awaitBlock = new AwaitAndRunBlock(delayedAction, null);
            CoroutineLauncher.launch(this.scope, null, null, awaitBlock, 3);
            return Unit.INSTANCE;
         }
      }
   }

   public CoroutineLaunchAction(QrViewModel viewModel, CoroutineScope scope, DelayedActionSource delayedActionSource) {
      this.kind = 1;
      this.target = viewModel;
      this.scope = scope;
      this.source = delayedActionSource;
   }
}
