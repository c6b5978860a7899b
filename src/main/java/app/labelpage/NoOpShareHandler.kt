/*
 * Ignores both strings and never calls the callback it is given.
 */
package app.labelpage

class NoOpShareHandler : Function3<String, String, Function2<String,String,Unit>, Unit> {
  public override fun invoke(
    p1: String,
    p2: String,
    p3: Function2<String, String, Unit>,
  ) {
  }

}
