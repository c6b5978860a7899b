/*
 * A two-argument function whose id picks the expected argument types and the return value.
 */
package app.checkout3

import com.galberio.mobile.android.payment.reviewandpay.model.ReviewAndPayModel

internal class ReviewAndPayFunction2(private val `$id`: Int) :
  Function2<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any? {

    // Id 0 wants a String and a Boolean and returns Unit; other ids want a ReviewAndPayModel and a
    // Boolean.
    return when (`$id`) {
      0 ->{
        p1 as String
        p2 as Boolean
        Unit
      }
      else ->{
        p1 as ReviewAndPayModel
        p2 as Boolean
        String.toString()
      }
    }

  }


}
