package app.deleteprofile;

import compose.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import W2.c0_2;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper for the email edit row.
 */
public final class ProfileAddressLambda implements Function2 {
   public final c0_2 controller;
   public final Modifier modifier;
   public final CoroutineScope scope;
   public final UserDataPreference userDataPreference;

   public ProfileAddressLambda(int flags, c0_2 controller, Modifier modifier, UserDataPreference userDataPreference, CoroutineScope scope) {
      this.controller = controller;
      this.modifier = modifier;
      this.scope = scope;
      this.userDataPreference = userDataPreference;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int changedFlags = ComposeUtils.updateChangedFlags(1);
      // The callee takes its arguments in an unusual order, flags first and composer third, so
      // they must stay in this order.
      EditEmailScreenKt.EmailEditRow(changedFlags, this.controller, composer, this.modifier, this.userDataPreference, this.scope);
      return Unit.INSTANCE;
   }
}
