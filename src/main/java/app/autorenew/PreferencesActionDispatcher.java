/*
 * Zero-argument action chosen by id over two untyped slots, each case casting them to the types it
 * needs. Id 0 opens the link string in first with the context in second. Id 1 makes a Wire message
 * builder. Id 2 records where a type-ahead search started and navigates to the US Google
 * type-ahead screen. Any other id logs a preferences API failure and publishes an error state to
 * the account view model's address-book preference. The id and slot order must therefore agree at
 * construction.
 */
package app.autorenew;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.account.PreferenceDataState;
import app.account.ResultState;
import app.account2.AccountViewModel;
import app.nav.Logger2;
import app.preferences.state.PreferencesLoadingState;
import app.support.ExternalLinkOpener;

import com.squareup.wire.KotlinConstructorBuilder;
import com.galberio.mobile.android.navigation.destination.Destination;
import com.galberio.mobile.android.util.Resource;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screen.compose.DataStateHolder;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class PreferencesActionDispatcher implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;

    public PreferencesActionDispatcher(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                Object obj = this.first;
                Object obj2 = this.second;
                String str = (String) obj;
                Context context = (Context) obj2;
                ExternalLinkOpener.open(context, str);
                return Unit.INSTANCE;
            case 1:
                // Wire's builder factory: first is the builder type, second the message type.
                Class builderType = (Class) this.first;
                // When the requested type is KotlinConstructorBuilder or a supertype of it, a
                // KotlinConstructorBuilder over the message class in second is returned instead of
                // using reflective construction.
                if (builderType.isAssignableFrom(KotlinConstructorBuilder.class)) {
                    return new KotlinConstructorBuilder((Class) this.second);
                }
                try {
                    // Otherwise the builder class needs an accessible no-argument constructor, and
                    // reflective failures are rethrown as IllegalStateException.
                    return builderType.newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            case 2:
                Object obj3 = this.first;
                NavHostController navController = (NavHostController) this.second;
                SavedStateHandle savedStateHandle = (SavedStateHandle) obj3;
                // A null handle skips only the flag, and navigation still happens.
                if (savedStateHandle != null) {
                    savedStateHandle.set("typeAheadFrom", 3);
                }
                navController.navigate(new Destination.GoogleTypeAheadScreen("US"));
                return Unit.INSTANCE;
            default:
                Object obj4 = this.first;
                Object obj5 = this.second;
                AccountViewModel accountViewModel = (AccountViewModel) obj4;
                Resource resource = (Resource) obj5;
                Logger2.create("GET Preferences API Failure").log();
                // The error holder copies the message, data state and error code from the failed
                // resource, and its data must be a PreferencesLoadingState or the cast throws.
                DataStateHolder preferenceDataState = new PreferenceDataState(null);
                preferenceDataState.message = ((PreferencesLoadingState) resource.getData()).getMessage();
                preferenceDataState.setDataState(((PreferencesLoadingState) resource.getData()).getDataState());
                preferenceDataState.errorCode = resource.getErrorCode();
                MutableState mutableState = accountViewModel.getAddressBookPreference();
                ResultState value = (ResultState) accountViewModel.getAddressBookPreference().getValue();
                // A new ResultState wrapping the error holder replaces the whole state value.
                mutableState.setValue(new ResultState<>(preferenceDataState));
                return Unit.INSTANCE;
        }
    }
}
