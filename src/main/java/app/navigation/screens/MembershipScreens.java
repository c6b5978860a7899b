package app.navigation.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function3;

/**
 * The membership graph's edit screens (MembershipScreens.kt) in the compiled form that the graph's
 * entries call. Each passes on to its screen with no change flags, so the screen compares its
 * arguments itself.
 */
public final class MembershipScreens {
    private MembershipScreens() {
    }

    /** The membership's address editor (MembershipDetailsDestination.EditAddressScreen). */
    public static void showEditAddressScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        MembershipScreensKt.EditAddressRoute(entry, navController, content, composer, 0);
    }

    /** The membership's address added (MembershipDetailsDestination.AddAddressScreen). */
    public static void showAddAddressScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        MembershipScreensKt.AddAddressRoute(entry, navController, content, composer, 0);
    }

    /** The location nickname's editor (MembershipDetailsDestination.EditLocationNicknameScreen). */
    public static void showEnrollmentDescriptionScreen(int changed, NavHostController navController, Composer composer, Function3 content) {
        MembershipScreensKt.EditLocationNicknameRoute(navController, content, composer, 0);
    }

    /** The full name's editor (MembershipDetailsDestination.EditFullNameScreen). */
    public static void showMembershipDetailsScreen(NavHostController navController, Context context, Function3 content, Composer composer, int changed) {
        MembershipScreensKt.EditFullNameRoute(navController, context, content, composer, 0);
    }

    /** The e-mail editor (MembershipDetailsDestination.AddEditEmailScreen). */
    public static void showAddEditEmailScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        MembershipScreensKt.AddEditEmailRoute(entry, navController, content, composer, 0);
    }

    /** The household member editor (MembershipDetailsDestination.AddEditHouseholdMemberScreen). */
    public static void showAddEditHouseholdMemberScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        MembershipScreensKt.AddEditHouseholdMemberRoute(entry, (NavHostController) navController, content, composer, 0);
    }

    /** The phone number editor (MembershipDetailsDestination.AddEditPhoneNumberScreen). */
    public static void showAddEditPhoneNumberScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        MembershipScreensKt.AddEditPhoneNumberRoute(entry, navController, content, composer, 0);
    }

    /** The upgrade confirmed (MembershipDetailsDestination.UpgradeMembershipSuccessScreen). */
    public static void showUpgradeMembershipSuccessScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        MembershipScreensKt.UpgradeMembershipSuccessRoute(entry, navController, content, composer, 0);
    }

    /** Recovering the membership's e-mail (MembershipDetailsDestination.QuateTorEmailScreen). */
    public static void showQuateTorEmailScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        MembershipScreensKt.QuateTorEmailRoute(entry, navController, content, composer, 0);
    }

    /** The membership's e-mail recovered (MembershipDetailsDestination.QuateTorEmailSuccessScreen). */
    public static void showQuateTorEmailSuccessScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        MembershipScreensKt.QuateTorEmailSuccessRoute(entry, navController, content, composer, 0);
    }
}
