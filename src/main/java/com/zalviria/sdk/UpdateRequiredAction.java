package com.zalviria.sdk;

/**
 * Entered when the study page reports that this SDK is too old to run it: the study ends.
 */
public final class UpdateRequiredAction extends BaseActionHandler {
    @Override
    public void attachActivity() {
        getLogger().logWarning(getLogTag(), "L00E027", "An SDK update is required to run this study");
        BaseStudy coordinator = getStateMachine().getCoordinator();
        if (coordinator != null) {
            coordinator.finishStudy(false);
        }
    }
}
