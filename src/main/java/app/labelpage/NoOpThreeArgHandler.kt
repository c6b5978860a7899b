/*
 * The print label default: it takes two strings and a callback, and calls nothing.
 */
package app.labelpage

class NoOpThreeArgHandler : Function3<String, String, Function2<String,String,Unit>, Unit> {
  public override fun invoke(
    p1: String,
    p2: String,
    p3: Function2<String, String, Unit>,
  ) {

  }
}
