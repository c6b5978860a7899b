/*
 * Accepts guest label values and ignores them, serving as a default callback.
 */
package app.labelpage

import app.model.parcel.GuestLabelInitialValues

class EmptyStateHandler : Function1<GuestLabelInitialValues, Unit>{
  public override fun invoke(p1: GuestLabelInitialValues) {

  }
}
