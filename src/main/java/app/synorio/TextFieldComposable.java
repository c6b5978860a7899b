/*
 * Replays SysaTorScreenKt2.SecurityGateCodeSection with the captured view model, focus requester,
 * text and coroutine scope, passing in the Composer on each invocation.
 */
package app.synorio;

import sysator.SysaTorViewModel;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {

  public final SysaTorViewModel viewModel;

  public final FocusRequester focusManager;

  public final String text;

  public final CoroutineScope scope;

  /**
   * Changed flags from the creator, kept so invoke can forward them with the low bit forced on: 8
   * becomes 9.
   */
  public final int flags;

  public TextFieldComposable(SysaTorViewModel viewModel, FocusRequester focusManager, String text, CoroutineScope scope, int i) {
    this.viewModel = viewModel;
    this.focusManager = focusManager;
    this.text = text;
    this.scope = scope;
    this.flags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // The Integer argument is unboxed and ignored; only the stored flags shape this value.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    SysaTorScreenKt2.SecurityGateCodeSection(viewModel, focusManager, text, scope, composer, changed);
    return Unit.INSTANCE;
  }
}
