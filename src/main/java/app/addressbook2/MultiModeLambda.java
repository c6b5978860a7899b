/*
 * Two-argument callback with three modes picked by kind. Kind 0 draws the third street field for
 * the edit view model, and any kind other than 0 or 1 draws the help section for a Context; both
 * use their Integer argument only for a null check. Kind 1, the only kind set by the one-argument
 * constructor, is a step for folding over coroutine context elements and returns a running count.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.Context;

import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;
import app.alerts.TextNotificationsScreenKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class MultiModeLambda implements Function2 {
    public final int kind;
    public final Object payload;

    public MultiModeLambda(int result, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 0: {
                AddressEditViewModel viewModel = (AddressEditViewModel) this.payload;
                Composer composer = (Composer) param1;
                ((Integer) param2).getClass();
                AddressBookScreenKt2.StreetThreeField(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Counts matching context elements; emissions must come from the collecting coroutine's job
                ks.w_2 flow = (ks.w_2) this.payload;
                // Worked example: with index 2, an element equal to the one found for its key
                // gives 3, and a different element gives Integer.MIN_VALUE.
                int index = (Integer) param1;
                CoroutineContext.Element element = (CoroutineContext.Element) param2;
                CoroutineContext.Key elementKey = element.getKey();
                CoroutineContext.Element it = flow.b.get(elementKey);
                if (elementKey == kotlinx.coroutines.Job.Key) {
                    kotlinx.coroutines.Job uiResult = (kotlinx.coroutines.Job) it;
                    kotlinx.coroutines.Job orCreate = (kotlinx.coroutines.Job) element;
                    // For the Job key, the loop walks from the emitting job up through its parents
                    // while each is an ls.u_2, stopping when it reaches the job found for that key
                    // or runs out of parents.
                    while (orCreate != null
                            && orCreate != uiResult
                            && (orCreate instanceof ls.u_2)) {
                        ls.u_2 job = (ls.u_2) orCreate;
                        gs.r_2 parentHandle = (gs.r_2) gs.A0_2.b.get(job);
                        orCreate = parentHandle != null ? parentHandle.getParent() : null;
                    }
                    // If the walk ends anywhere other than that job, an IllegalStateException is
                    // thrown; when both are null the check passes and the count stays unchanged.
                    if (orCreate != uiResult) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + orCreate + ", expected child of " + uiResult + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    return uiResult != null ? index + 1 : index;
                }
                if (element != it) {
                    return Integer.MIN_VALUE;
                }
                return index + 1;
            }
            default: {
                Context context = (Context) this.payload;
                Composer composer = (Composer) param1;
                ((Integer) param2).getClass();
                TextNotificationsScreenKt.HelpSection(context, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    public MultiModeLambda(ks.w_2 collector) {
        this.kind = 1;
        this.payload = collector;
    }
}
