/*
 * Packs two UI actions into one Function0, and the constructor that is used fixes the mode. The
 * package-contents constructor sets mode 0: it marks a state as true, copies the current item ids
 * into another state and requests one new item when allowed. The account-event constructor sets
 * mode 1: it marks the state true, runs the logout callback and starts a coroutine with the user's
 * data preference. The untyped fields hold different types in each mode and are cast back in
 * invoke.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsState;
import com.galberio.mobile.android.claims.createclaim.model.PackageItemState;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.ArrayList;

import app.account.AccountUserEvent;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.profile3.ProfileLogoutCtaTracker;
import app.util.CollectionUtils2;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemsLoadAction implements Function0<Unit> {
    public final Object callback;
    public final Object contents;
    public final MutableState loadingState;
    public final Object preference;
    public final int mode;

    public ItemsLoadAction(MutableState mutableState2, AccountUserEvent accountUserEvent, CoroutineScope coroutineScope, UserDataPreference userDataPreference) {
        this.mode = 1;
        this.loadingState = mutableState2;
        this.contents = accountUserEvent;
        this.callback = coroutineScope;
        this.preference = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                addItem((PackageContentsState) this.contents, (Function1) this.callback, (MutableState) this.preference, this.loadingState);
                return Unit.INSTANCE;
            default:
                logout((AccountUserEvent) this.contents, (CoroutineScope) this.callback, (UserDataPreference) this.preference, this.loadingState);
                return Unit.INSTANCE;
        }
    }

    /**
     * In mode 0 the state passed as itemIds is the fourth constructor argument, and loadingState
     * is the third.
     */
    private static Unit addItem(PackageContentsState contents, Function1 callback, MutableState itemIds, MutableState loadingState) {
        loadingState.setValue(Boolean.TRUE);
        Iterable<PackageItemState> items = (Iterable) contents.getItems();
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(items, 10));
        for (PackageItemState state : items) {
            arrayList.add(state.getId());
        }
        // Ids keep the order of the items and are copied into a list with CollectionsKt.toList
        // before the state is set.
        itemIds.setValue(CollectionsKt.toList(arrayList));
        // Example: ready to continue with 2 items sends one AddItem event. With 3 items, or when
        // not ready, nothing is sent, and at most one item is requested per invoke.
        if (contents.getReadyToContinue() && contents.getItems().size() < 3) {
            callback.invoke(new CreateClaimEvent.AddItem(null, 1, null));
        }
        return Unit.INSTANCE;
    }

    private static Unit logout(AccountUserEvent event, CoroutineScope scope, UserDataPreference userDataPreference, MutableState loadingState) {
        loadingState.setValue(Boolean.TRUE);
        // The logout callback runs before the coroutine is launched.
        event.onLogout.invoke();
        CoroutineLauncher.launch(scope, null, null, new ProfileLogoutCtaTracker(userDataPreference, null), 3);
        return Unit.INSTANCE;
    }

    public ItemsLoadAction(PackageContentsState packageContentsState, Function1 function1, MutableState mutableState2, MutableState mutableState22) {
        this.mode = 0;
        this.contents = packageContentsState;
        this.callback = function1;
        this.loadingState = mutableState2;
        this.preference = mutableState22;
    }
}
