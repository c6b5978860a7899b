package com.lanvotro.instrument.internal;

/**
 * Told once when every image translation of a capture has ended.
 */
public interface TranslationListener {
    void doTranslate();
}
