package app.qrcode;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;

/**
 * Scores a BitMatrix for runs of identical cells in one direction, and also loads a drawable
 * through AppCompatDrawableManager. Calling calculatePenalty once with true and once with false
 * covers both rows and columns.
 */
public final class MatrixPenalty {
    // Runs of five or more equal cells add (run length - 2) to the penalty.
    public static int calculatePenalty(BitMatrix bitMatrix, boolean horizontal) {
        int width = bitMatrix.width;
        int height = bitMatrix.height;
        // horizontal walks each row across its columns; otherwise each column is walked down its
        // rows, reading bits[inner][outer].
        int outerLim = horizontal ? height : width;
        int innerLim = horizontal ? width : height;
        byte[][] bits = bitMatrix.bits;
        int penalty = 0;
        for (int outer = 0; outer < outerLim; outer++) {
            // Because runLength starts at 0, a first cell equal to -1 still yields a run of 1, the
            // same as any other first value.
            byte prevBit = -1;
            int runLength = 0;
            for (int inner = 0; inner < innerLim; inner++) {
                byte nextBit;
                if (horizontal) {
                    nextBit = bits[outer][inner];
                } else {
                    nextBit = bits[inner][outer];
                }
                if (nextBit == prevBit) {
                    runLength++;
                } else {
                    // A run is scored only when it ends. For example, seven equal cells followed
                    // by a different one add 5.
                    if (runLength >= 5) {
                        penalty += runLength - 2;
                    }
                    runLength = 1;
                    prevBit = nextBit;
                }
            }
            // Scores a run that reaches the end of the line, since no differing cell follows it to
            // close it. A full row of 6 equal cells adds 4.
            if (runLength >= 5) {
                penalty += runLength - 2;
            }
        }
        return penalty;
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }
}
