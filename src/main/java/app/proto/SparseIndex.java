/*
 * Pairs a fixed int index with a HashMap that starts empty; the lint suppression keeps a HashMap
 * where Android lint would suggest a SparseArray.
 */
package app.proto;

import android.annotation.SuppressLint;

import java.util.HashMap;

public final class SparseIndex {
    public final int index;
    public final HashMap values;

    @SuppressLint("UseSparseArrays")
    public SparseIndex(int idx) {
        this.index = idx;
        this.values = new HashMap<>();
    }
}
