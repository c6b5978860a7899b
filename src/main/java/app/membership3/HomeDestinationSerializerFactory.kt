/*
 * Supplies, on invocation, Unit for selector 0 and otherwise a kotlinx SealedClassSerializer for
 * HomeDestination covering four subclasses.
 */
package app.membership3

import com.galberio.mobile.android.navigation.destination.HomeDestination
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

class HomeDestinationSerializerFactory(
    private val selector: Int
) : () -> Any {
    override fun invoke(): Any = when (selector) {
        0 -> Unit
        else -> SealedClassSerializer(
            "com.galberio.mobile.android.navigation.destination.HomeDestination",
            HomeDestination::class,
            arrayOf(
                HomeDestination.BalanceDueList::class,
                HomeDestination.GetLabelUI::class,
                HomeDestination.HomeRoute::class,
                HomeDestination.HomeScreen::class
            ),
            arrayOf<KSerializer<*>>(
                ObjectSerializer(
                    "com.galberio.mobile.android.navigation.destination.HomeDestination.BalanceDueList",
                    HomeDestination.BalanceDueList,
                    emptyArray()
                ),
                HomeDestination.GetLabelUI.serializer(),
                ObjectSerializer(
                    "com.galberio.mobile.android.navigation.destination.HomeDestination.HomeRoute",
                    HomeDestination.HomeRoute,
                    emptyArray()
                ),
                HomeDestination.HomeScreen.serializer()
            ),
            emptyArray()
        )
    }
}
