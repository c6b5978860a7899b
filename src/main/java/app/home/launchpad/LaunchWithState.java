/*
 * A no-argument callback that, on each call, builds an AppComposeRoot from the captured
 * MutableState, SheetState and HomeViewModel. It then launches that AppComposeRoot in the captured
 * scope and returns Unit.
 */
package app.home.launchpad;

import androidx.compose.runtime.MutableState;

import androidx.compose.material3.SheetState;

import app.account3.HomeViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchWithState implements Function0 {
   public final HomeViewModel block;
   public final MutableState holder;
   public final SheetState state;
   public final CoroutineScope scope;

   public LaunchWithState(final CoroutineScope scope, final SheetState state, final HomeViewModel block, final MutableState mutableState2) {
      this.scope = scope;
      this.state = state;
      this.block = block;
      this.holder = mutableState2;
   }

   @Override
   public final Object invoke() {
      // A new AppComposeRoot is made on every call, so repeated invocations each launch their own
      // work; its third argument is always null.
      final AppComposeRoot AppComposeRoot = new AppComposeRoot(this.holder, this.state,  null, this.block);
      CoroutineLauncher.launch(this.scope, null, null,  AppComposeRoot,  3);
      return (Unit.INSTANCE);
   }
}
