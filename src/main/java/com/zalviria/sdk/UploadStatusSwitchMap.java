/*
 * Two lookup tables indexed by the ordinal of UploadBarManager.UploadState, filled once when the
 * class loads. The first numbers UPLOADING, ERROR, SUCCESS, ABORT and LOST_DATA as 1 to 5. The
 * second numbers only ERROR, ABORT and LOST_DATA as 1 to 3.
 */
package com.zalviria.sdk;

public final class UploadStatusSwitchMap {
    /**
     * Sized from values().length, so any state not assigned below reads 0. Because the entries are
     * placed by ordinal() at load time, they follow the enum's current order.
     */
    public static final int[] $SwitchMap$com$zalviria$sdk$UploadBarManager$UploadState = new int[UploadBarManager.UploadState.values().length];
    public static final int[] $SwitchMap$com$zalviria$sdk$UploadBarManager$UploadState$;

    static {
        $SwitchMap$com$zalviria$sdk$UploadBarManager$UploadState[UploadBarManager.UploadState.UPLOADING.ordinal()] = 1;
        UploadBarManager.UploadState error = UploadBarManager.UploadState.ERROR;
        $SwitchMap$com$zalviria$sdk$UploadBarManager$UploadState[error.ordinal()] = 2;
        $SwitchMap$com$zalviria$sdk$UploadBarManager$UploadState[UploadBarManager.UploadState.SUCCESS.ordinal()] = 3;
        UploadBarManager.UploadState abort = UploadBarManager.UploadState.ABORT;
        $SwitchMap$com$zalviria$sdk$UploadBarManager$UploadState[abort.ordinal()] = 4;
        UploadBarManager.UploadState lostData = UploadBarManager.UploadState.LOST_DATA;
        $SwitchMap$com$zalviria$sdk$UploadBarManager$UploadState[lostData.ordinal()] = 5;
        $SwitchMap$com$zalviria$sdk$UploadBarManager$UploadState$ = new int[UploadBarManager.UploadState.values().length];
        $SwitchMap$com$zalviria$sdk$UploadBarManager$UploadState$[error.ordinal()] = 1;
        $SwitchMap$com$zalviria$sdk$UploadBarManager$UploadState$[abort.ordinal()] = 2;
        $SwitchMap$com$zalviria$sdk$UploadBarManager$UploadState$[lostData.ordinal()] = 3;
    }
}
