/*
 * Callback whose behaviour is picked by kind. Kind 0 opens the store locator with the
 * universal-locator tag. Any other value computes a packed x/y point on a text line and returns it
 * wrapped in a FocusEvent. That path reads its inputs from the object in first and from a packed
 * size held in the MutableState in second. Whenever an input is missing, the text is empty, or the
 * computed x lies too far outside the line, it falls back to the unspecified position.
 */
package app.actions2;

import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.O0_2;
import androidx.compose.foundation.text.j2_2;
import androidx.compose.foundation.text.selection.E0_2;
import androidx.compose.foundation.text.selection.J0_2;
import androidx.compose.foundation.text.x1_2;

import geometry.FocusEvent;

import androidx.navigation.NavHostController;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import textlayout.DateRowLambda;
import androidx.compose.ui.text.MultiParagraph;
import textlayout.PackageUpgradeRepository;
import androidx.compose.ui.text.TextLayoutResult;

import units.PackedSize;

public final class TextSelectionAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public TextSelectionAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavigationHelpersKt.navigateToStoreLocator((NavHostController) this.first, this.second, "FROM_UNIVERSAL_LOCATOR");
                return Unit.INSTANCE;
            default:
                E0_2 selectionManager = (E0_2) this.first;
                // The high 32 bits of this packed value serve below as the distance tolerance; a
                // value of zero disables that check.
                long containerSize = ((PackedSize) ((MutableState) this.second).getValue()).packedValue;
                FocusEvent dragPosition = selectionManager.i();
                // Packed "unspecified" position, returned when no position can be computed
                long position = 9205357640488583168L;
                if (dragPosition != null) {
                    long dragPacked = dragPosition.packedValue;
                    PackageUpgradeRepository currentText = selectionManager.l();
                    // Null or empty text ends the computation with the unspecified position.
                    if (currentText != null && currentText.text.length() != 0) {
                        O0_2 handle = (O0_2) selectionManager.s.getValue();
                        // A null s value maps to -1, which skips everything. Otherwise the enum
                        // ordinal is translated through the switch map, so mapped values 1 and 2
                        // share one branch and 3 takes the other.
                        int handleIndex = handle == null ? -1 : J0_2.c_2.$SwitchMap$androidx$compose$foundation$text$O0_2[handle.ordinal()];
                        if (handleIndex != -1) {
                            long selectionOffset;
                            // Values 1 and 2 take the offset from the high 32 bits of m().b and
                            // value 3 from the low 32 bits. Any other mapped value throws
                            // NoWhenBranchMatchedException rather than falling back.
                            if (handleIndex == 1 || handleIndex == 2) {
                                long selection = selectionManager.m().b;
                                int stable = DateRowLambda.stable;
                                selectionOffset = selection >> 32;
                            } else {
                                if (handleIndex != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                long selection = selectionManager.m().b;
                                int stable = DateRowLambda.stable;
                                selectionOffset = selection & 4294967295L;
                            }
                            // The cast keeps the low 32 bits, so the chosen 32-bit half becomes
                            // the int offset.
                            int offset = (int) selectionOffset;
                            LegacyTextFieldState legacyTextFieldState = selectionManager.d;
                            if (legacyTextFieldState != null) {
                                j2_2 layoutProxy = legacyTextFieldState.d();
                                if (layoutProxy != null) {
                                    LegacyTextFieldState legacyTextFieldState2 = selectionManager.d;
                                    if (legacyTextFieldState2 != null) {
                                        x1_2 textDelegate = legacyTextFieldState2.e();
                                        if (textDelegate != null) {
                                            PackageUpgradeRepository taldaRelRepository = textDelegate.a;
                                            if (taldaRelRepository != null) {
                                                // The offset is mapped through b.b and then clamped
                                                // to 0..length of the delegate's text, so an offset
                                                // past the end lands at the end; for example, 12
                                                // with a 10-character text becomes 10.
                                                int transformedOffset = kotlin.ranges.a_2.c(selectionManager.b.b(offset), 0, taldaRelRepository.text.length());
                                                // The high 32 bits of d(dragPacked) are
                                                // reinterpreted as float bits to give the x
                                                // coordinate.
                                                float intBitsToFloat = Float.intBitsToFloat((int) (layoutProxy.d(dragPacked) >> 32));
                                                TextLayoutResult textLayoutResult = layoutProxy.a;
                                                MultiParagraph multiParagraph = textLayoutResult.multiParagraph;
                                                int line = multiParagraph.getLineForOffset(transformedOffset);
                                                float lineLeft = textLayoutResult.getLineLeft(line);
                                                float lineRight = textLayoutResult.getLineRight(line);
                                                // x is clamped between the line's left and right
                                                // edges, using min and max so either order of the
                                                // two edges works; for example, edges 10 and 110
                                                // with x 150 give 110.
                                                float clampedX = kotlin.ranges.a_2.b(intBitsToFloat, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                                // The point is accepted when the size is zero or
                                                // when x lay within half the size's high 32 bits of
                                                // its clamped value. The division is integer, so 61
                                                // gives a limit of 30. Continuing the example, a gap
                                                // of 40 passes with 100 (limit 50) but fails with 60
                                                // (limit 30), leaving position unspecified.
                                                if (PackedSize.areEqual(containerSize, 0L) || !(Math.abs(intBitsToFloat - clampedX) > ((int) (containerSize >> 32)) / 2)) {
                                                    float lineTop = multiParagraph.getLineTop(line);
                                                    // y is the vertical middle of the line; for example,
                                                    // top 20 and bottom 44 give 32.
                                                    float centerY = ((multiParagraph.getLineBottom(line) - lineTop) / 2) + lineTop;
                                                    // Packs clampedX into the high 32 bits and centerY
                                                    // into the low 32 bits. The mask stops a negative
                                                    // low int's sign bits from overwriting the x half.
                                                    position = (Float.floatToRawIntBits(centerY) & 4294967295L) | ((long) Float.floatToRawIntBits(clampedX) << 32);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new FocusEvent(position);
        }
    }
}
