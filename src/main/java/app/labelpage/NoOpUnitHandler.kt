/*
 * Ignores both of its arguments, so the callback it is passed is never invoked.
 */
package app.labelpage

class NoOpUnitHandler : Function2<kotlin.Unit, Function1<kotlin.Unit?, kotlin.Unit>, kotlin.Unit> {
  public override fun invoke(
    p1: kotlin.Unit,
    p2: Function1<kotlin.Unit?, kotlin.Unit>,
  ) {

  }
}
