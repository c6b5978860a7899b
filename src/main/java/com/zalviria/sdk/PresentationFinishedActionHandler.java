/*
 * Ends the study with finishStudy(false) when a PresentationFinished action arrives and a
 * coordinator exists. With no coordinator the action is dropped, and any other action is reported
 * to the state machine as unimplemented.
 */
package com.zalviria.sdk;

public final class PresentationFinishedActionHandler extends BaseActionHandler {
    /**
     * Handles a received {@link Action}.
     *
     * @param action action received
     */
    @Override
    public void handleAction(final Action2 action) {
        ActionIdentifier actionType = action.getIdentifier();
        BaseStudy coordinator;

        switch (actionType) {
            case PresentationFinished: {
                coordinator = getStateMachine().getCoordinator();

                if (coordinator != null) {
                    break;
                }
                return;
            }
            default: {
                getStateMachine().handleUnimplementedAction(action);
                return;
            }
        }

        coordinator.finishStudy(false);
    }
}
