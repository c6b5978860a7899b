/*
 * Task phases; TaskData.isFinal treats both FINAL and BOTH as final.
 */
package com.zalviria.sdk;

public enum TaskPhase {
    INITIAL,
    FINAL,
    BOTH
}
