/*
 * Picks the outside damage-photo slot and raises the photo flag, through two shared Compose
 * states.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.DamagePhotoSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class DamagePhotoOutsideAction implements Function0 {
    public final MutableState photoState;
    public final MutableState slotState;

    public DamagePhotoOutsideAction(MutableState slotState, MutableState photoState) {
        this.slotState = slotState;
        this.photoState = photoState;
    }

    @Override
    public final Object invoke() {
        // The slot is written before the flag, so code that reacts to the flag turning true reads
        // the Outside slot.
        this.slotState.setValue(DamagePhotoSlot.Outside);
        this.photoState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
