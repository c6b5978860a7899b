/*
 * Returns, by kind, either Unit or a polymorphic serializer for ProfileDestination. The serializer
 * lists three object destinations. Each is paired with an ObjectSerializer named by its fully
 * qualified name, with no annotations. The file-level suppressions and opt-in allow access to
 * these internal serialization classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.profile

import com.galberio.mobile.android.navigation.destination.ProfileDestination
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

class ProfileDestinationProvider
constructor(
    val kind: Int
) : Function0<Any> {
  // Kinds 0, 1 and 2 all return Unit. Every other value, negatives included, builds a new
  // serializer on each call.
  override fun invoke(): Any = when (this.kind) {
      0 -> Unit
      1 -> Unit
      2 -> Unit
      else -> SealedClassSerializer("com.galberio.mobile.android.navigation.destination.ProfileDestination",
          ProfileDestination::class,
          arrayOf<KClass<out ProfileDestination>>(ProfileDestination.OnboardingScreen::class,
          ProfileDestination.ProfileRoute::class,
          ProfileDestination.UserAccountScreen::class), arrayOf<KSerializer<out ProfileDestination>>(ObjectSerializer("com.galberio.mobile.android.navigation.destination.ProfileDestination.OnboardingScreen",
          ProfileDestination.OnboardingScreen, emptyArray()),
          ObjectSerializer("com.galberio.mobile.android.navigation.destination.ProfileDestination.ProfileRoute",
          ProfileDestination.ProfileRoute, emptyArray()),
          ObjectSerializer("com.galberio.mobile.android.navigation.destination.ProfileDestination.UserAccountScreen",
          ProfileDestination.UserAccountScreen, emptyArray())), emptyArray())
    }
}
