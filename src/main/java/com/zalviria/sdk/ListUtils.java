package com.zalviria.sdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new, empty, modifiable list. */
    public static <T> List<T> newList() {
        return new ArrayList<>();
    }

    /** A modifiable list holding the given elements in order. */
    public static <T> List<T> listOf(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static <T> void add(List<T> list, T element) {
        list.add(element);
    }
}
