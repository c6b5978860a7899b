package androidx.compose.foundation.text.selection;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Reflection;

/**
 * The message of the check that a typed route stands in the navigation graph before the back
 * stack is changed: "Destination with route X cannot be found in navigation graph G".
 */
public final class RouteMessages {

    private RouteMessages() {
    }

    /**
     * Appends the route class's simple name, then text, then the controller's graph to builder,
     * which already holds the message's start, and returns the whole message.
     */
    public static String buildRouteMessage(Class<?> routeClass, StringBuilder builder, String text,
            NavController navController) {
        builder.append(Reflection.getOrCreateKotlinClass(routeClass).getSimpleName());
        builder.append(text);
        builder.append(navController.getGraph());
        return builder.toString();
    }
}
