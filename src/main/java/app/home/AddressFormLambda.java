/*
 * Captures every argument of DeliveredContentKt.DeliveredCard (fifteen values plus two int masks)
 * and replays that call whenever it is invoked with a Composer. The Integer second argument is
 * only cast and then discarded. The change information handed on comes from the two stored masks,
 * each passed through updateChangedFlags first.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;

public final class AddressFormLambda implements Function2 {
    public final String name;
    public final String street;
    public final List options;
    public final CoroutineScope scope;
    public final Function1 onChange;
    public final NavHostController formState;
    public final MutableState visibleState;
    public final HomeViewModel viewModel;
    public final Context context;
    public final Function3 content;
    public final MutableState errorState;
    public final String city;
    public final String state;
    public final String zipCode;
    public final String country;
    /**
     * Two masks are stored because DeliveredCard takes two ints after the Composer. Only
     * changedFlags has bit 0 forced on before use.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The constructor order matches DeliveredCard's parameter order one to one, and invoke passes
     * the fields in that same order. Swapping two neighbouring Strings such as city and state
     * would still compile and would quietly misplace them.
     */
    public AddressFormLambda(String name, String street, List options, CoroutineScope scope, Function1 onChange, NavHostController formState, MutableState visibleState, HomeViewModel viewModel, Context context, Function3 content, MutableState errorState, String city, String state, String zipCode, String country, int changedFlags, int defaultFlags) {
        this.name = name;
        this.street = street;
        this.options = options;
        this.scope = scope;
        this.onChange = onChange;
        this.formState = formState;
        this.visibleState = visibleState;
        this.viewModel = viewModel;
        this.context = context;
        this.content = content;
        this.errorState = errorState;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.country = country;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // If the second argument is not an Integer, the cast above throws before anything is
        // composed. Here bit 0 is set on the first mask, so a stored 8 becomes 9 before
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second mask is normalised as stored, with no bit forced on.
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        DeliveredContentKt.DeliveredCard(this.name, this.street, this.options, this.scope, this.onChange, this.formState, this.visibleState, this.viewModel, this.context, this.content, this.errorState, this.city, this.state, this.zipCode, this.country, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
