package com.zalviria.sdk.broadcasts;

/**
 * The orientation a rotation action reports; it is undefined until the device turns.
 */
public enum RotationState {
    UNDEFINED
}
