/*
 * Zero-argument callback that returns the boxed Integer 2 on every call.
 */
package app.signup3;

import kotlin.jvm.functions.Function0;

public final class ConstantTwoAction implements Function0 {
   @Override
   public final Object invoke() {
      return Integer.valueOf(2);
   }
}
