package com.lanvotro.instrument.internal;

import java.util.ArrayList;

/**
 * An ArrayList swapped into a framework field so the SDK hears of entries the framework adds
 * later. Entries copied in with addAll are not reported; each single add is, and a removal too
 * when the list was built with a plain change callback.
 */
public final class AddressType2<E> extends ArrayList<E> {

    public interface ListChangeListener<E> {
        void onAdded(E element);

        void onCleared();
    }

    private final ListChangeListener<E> listener;
    private final Runnable onChange;

    public AddressType2(ListChangeListener<E> listener) {
        this.listener = listener;
        this.onChange = null;
    }

    public AddressType2(Runnable onChange) {
        this.listener = null;
        this.onChange = onChange;
    }

    private void added(E element) {
        if (listener != null) {
            listener.onAdded(element);
        } else if (onChange != null) {
            onChange.run();
        }
    }

    @Override
    public boolean add(E element) {
        boolean result = super.add(element);
        added(element);
        return result;
    }

    @Override
    public void add(int index, E element) {
        super.add(index, element);
        added(element);
    }

    @Override
    public boolean remove(Object element) {
        boolean result = super.remove(element);
        if (result && onChange != null) {
            onChange.run();
        }
        return result;
    }

    @Override
    public E remove(int index) {
        E result = super.remove(index);
        if (onChange != null) {
            onChange.run();
        }
        return result;
    }

    @Override
    public void clear() {
        super.clear();
        if (listener != null) {
            listener.onCleared();
        } else if (onChange != null) {
            onChange.run();
        }
    }
}
