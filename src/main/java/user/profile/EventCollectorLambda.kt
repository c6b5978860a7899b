package user.profile

import uistate.ActionState

class EventCollectorLambda(private val viewModel: ProfileEditViewModel){

    /**
     * Suspends until the channel accepts Ready.
     */
    suspend operator fun invoke(){
        viewModel.eventChannel.send(ActionState.Ready)
    }
}
