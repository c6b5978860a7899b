package com.lanvotro.instrument.internal;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lightweight ordered list of integer view hashes.
 * Wraps {@code ArrayList<Integer>}.
 */
public final class ViewHashList implements Iterable<Integer> {

    /**
     * Only hashCodes are stored, so two distinct views with equal hashes are indistinguishable,
     * and duplicates are allowed.
     */
    private final List<Integer> hashes = new ArrayList<>();

    public boolean containsView(View view) {
        int hash = view.hashCode();
        return hashes.contains(hash);
    }

    public void add(View view) {
        int hash = view.hashCode();
        hashes.add(hash);
    }

    public int size() {
        return hashes.size();
    }

    /**
     * This removes by position, not by value, because the int argument selects the remove(int)
     * overload. The Integer it returns is unboxed.
     */
    public int removeAt(int index) {
        return hashes.remove(index);
    }

    /**
     * The int is boxed, so contains and indexOf compare by value.
     */
    public boolean contains(int key) {
        return hashes.contains(key);
    }

    public int indexOf(int key) {
        return hashes.indexOf(key);
    }

    public void replaceAll(List<Integer> data) {
        hashes.clear();
        hashes.addAll(data);
    }

    public void clear() {
        hashes.clear();
    }

    public boolean isEmpty() {
        return hashes.isEmpty();
    }

    @Override
    public Iterator<Integer> iterator() {
        return hashes.iterator();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        for (int h : hashes) {
            if (!first) sb.append(", ");
            // Hashes are shown unsigned in hex, so -1 appears as ffffffff.
            sb.append(Integer.toHexString(h));
            first = false;
        }
        sb.append(']');
        return sb.toString();
    }
}
