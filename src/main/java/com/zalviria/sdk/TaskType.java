/*
 * Task kinds with numeric values; TaskData.setTaskType maps ST11, ST21 and ST24 to TBM, TB and TI.
 */
package com.zalviria.sdk;

public enum TaskType {
    TBM(11),
    TB(21),
    TI(24),
    Undefined(-1);

    private final int value;

    private TaskType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
