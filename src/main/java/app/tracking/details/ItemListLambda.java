/*
 * Restart callback for NotificationItemList. It holds the item list, both callbacks, the expanded
 * and enabled flags and the original changed flags, and replays the call with a fresh Composer.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2 {
  /**
   * The same list reference is stored and forwarded on each invoke, so elements added to it later
   * are passed to the next restarted call.
   */
  public final ArrayList items;
  
  public final boolean isExpanded;
  
  public final boolean isEnabled;
  
  public final Function1 onItemClick;
  
  public final Function1 onCheckedChange;
  
  public final int changed;
  
  public ItemListLambda(int changed, ArrayList items, Function1 onItemClick, Function1 onCheckedChange, boolean isExpanded, boolean isEnabled) {
    this.items = items;
    this.isExpanded = isExpanded;
    this.isEnabled = isEnabled;
    this.onItemClick = onItemClick;
    this.onCheckedChange = onCheckedChange;
    this.changed = changed;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    Composer composer = (Composer)paramObject1;
    ((Integer)paramObject2).getClass();
    // Flags are updateChangedFlags(changed | 1), so the lowest bit is always set and Compose
    // treats the call as forced.
    NotificationComposablesKt.NotificationItemList(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.items, this.onItemClick, this.onCheckedChange, this.isExpanded, this.isEnabled);
    return Unit.INSTANCE;
  }
}
