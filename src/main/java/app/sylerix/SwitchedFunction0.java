/*
 * One Function0 class holding six unrelated actions chosen by kind, each casting the single target
 * to the type it needs. Kinds 0 to 2 perform a side effect and return Unit: popping the screen,
 * resetting the phone region in the country dropdown state, or sending a tracking event. Kinds 3
 * and 4 return a computed object. Any other kind returns, as a Float, the largest minimum
 * intrinsic width among the paragraphs. A target that does not match its kind fails with
 * ClassCastException.
 */
package app.sylerix;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimModelsKt;

import app.account.flows.LorleLioViewModel;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.text.ParagraphIntrinsicInfo;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import app.lambda.CountryDropdownState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import app.support.AppConfig;
import app.support.FileInfoWithOption;
import address.tracking.JaldeLinTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedFunction0 implements Function0 {
    private final int kind;
    private final Object target;

    public SwitchedFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                NavController navController = (NavController) target;
                NavBackStackEntry entry = navController.getPreviousBackStackEntry();
                SavedStateHandle savedStateHandle = entry != null ? entry.getSavedStateHandle() : null;

                if (savedStateHandle != null) {
                    // Clears the refresh request before going back, so the list is not reloaded
                    // again.
                    savedStateHandle.set("isEmailListRefreshRequired", Boolean.FALSE);
                }

                // The pop happens even when there is no previous entry to write to.
                navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                LorleLioViewModel viewModel = (LorleLioViewModel) target;
                MutableState state = viewModel.getLoadState();
                CountryDropdownState currentState = (CountryDropdownState) state.getValue();
                // Every component of the copy is taken from the current state except the fourth,
                // which becomes a fresh MutableState holding AppConfig.DEFAULT_PHONE_REGION_CODE.
                CountryDropdownState newState = currentState.copy(currentState.getSelectedCountry(), currentState.getSelectedLanguage(), currentState.getCountryList(), SnapshotStateKt.mutableStateOf(AppConfig.DEFAULT_PHONE_REGION_CODE, SnapshotStateKt.structuralEqualityPolicy()), currentState.getCountryLanguageMap(), currentState.getCountryLanguageList(), currentState.getLanguageCodeFromApi());
                // The copy is written back as a new value, and the old state object is not
                // mutated.
                state.setValue(newState);
                return Unit.INSTANCE;
            }
            case 2: {
                JaldeLinTracker tracker = (JaldeLinTracker) target;
                // Both strings are fixed, so every call sends the same event.
                tracker.trackEvent("OptionsScreen/Cancel", "Change Delivery Options: Address Correction - Options Page - Cancel - Select");
                return Unit.INSTANCE;
            }
            case 3: {
                TextFieldSelectionState selectionState = (TextFieldSelectionState) target;
                return selectionState.getSelectionHandleState$foundation(false, false);
            }
            case 4: {
                FileInfoWithOption fileInfo = (FileInfoWithOption) target;
                return CreateClaimModelsKt.toAttachmentUiModel(fileInfo);
            }
            default: {
                MultiParagraphIntrinsics intrinsics = (MultiParagraphIntrinsics) target;
                Object bestPoint = null;
                float maxValue = 0.0f;
                // An empty list leaves bestPoint null, which later yields 0.
                if (!intrinsics.getInfoList$ui_text().isEmpty()) {
                    bestPoint = intrinsics.getInfoList$ui_text().get(0);
                    maxValue = ((ParagraphIntrinsicInfo) bestPoint).getIntrinsics().getMinIntrinsicWidth();
                }

                // Scanning starts at index 1 because element 0 already seeded the maximum. A
                // single-element list skips the loop, since its last index 0 is below 1.
                int i = 1;
                int lastIndex = CollectionsKt.getLastIndex(intrinsics.getInfoList$ui_text());
                if (i <= lastIndex) {
                    while (true) {
                        Object currentPoint = intrinsics.getInfoList$ui_text().get(i);
                        float currentValue;
                        currentValue = ((ParagraphIntrinsicInfo) currentPoint).getIntrinsics().getMinIntrinsicWidth();
                        // Only a strictly larger width replaces the current best, so on ties the
                        // earliest paragraph wins. Example widths 3, 7, 5: 3 seeds the maximum, 7
                        // replaces it, 5 does not, and the result is 7.
                        if (Float.compare(maxValue, currentValue) < 0) {
                            bestPoint = currentPoint;
                            maxValue = currentValue;
                        }
                        // Breaking before the increment makes lastIndex the final element visited.
                        if (i == lastIndex) break;
                        i++;
                    }
                }

                ParagraphIntrinsicInfo result = (ParagraphIntrinsicInfo) bestPoint;
                float value;
                // The width is read again from the chosen paragraph instead of reusing maxValue.
                // For a non-empty list both give the same number.
                if (result != null) {
                    value = result.getIntrinsics().getMinIntrinsicWidth();
                } else {
                    value = 0.0f;
                }
                return Float.valueOf(value);
            }
        }
    }
}
