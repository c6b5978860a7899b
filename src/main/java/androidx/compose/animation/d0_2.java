/*
 * Builds an h0_2 from up to three optional transition animations: enter slide, exit slide and size
 * change. When a Transition.a_2 is null, its slot in h0_2 stays null. The enter and exit
 * animations each get a pair of objects built from the same enter data d and exit data e. The size
 * animation gets an S0_2 value chosen from those data according to the transition's current state.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.ui.graphics.S0_2;

public final class d0_2 implements K0_2 {

    public final Transition.a_2 a;

    public final Transition.a_2 b;

    public final Transition c;

    public final C0_2 d;

    public final E0_2 e;

    public final Transition.a_2 f;

    public d0_2(
            Transition.a_2 enterSlide,
            Transition.a_2 exitSlide,
            Transition transition,
            C0_2 enterData,
            E0_2 exitData,
            Transition.a_2 changeSize)
    {
        this.a = enterSlide;
        this.b = exitSlide;
        this.c = transition;
        this.d = enterData;
        this.e = exitData;
        this.f = changeSize;
    }

    @Override
    public h0_2 a() {
        Transition.a_2.a_3 enterAnim = null;
        if (this.a != null) {
            enterAnim = this.a.a(
                    new f0_2(d, e),
                    new g0_2(d, e)
            );
        }

        Transition.a_2.a_3 exitAnim = null;
        if (this.b != null) {
            exitAnim = this.b.a(
                    new i0_2(d, e),
                    new j0_2(d, e)
            );
        }

        // While pre-entering prefer the enter side's value, otherwise the exit side's.
        S0_2 color1 = null;

        // If neither side has a d value, color1 stays null and l0_2 receives null.
        if (this.c.e() == b0_2.PreEnter) {
            N0_2 enterBg = d.a().d;
            if (enterBg != null) {
                color1 = new S0_2(enterBg.b);
            } else {
                N0_2 exitBg = e.a().d;
                if (exitBg != null) {
                    color1 = new S0_2(exitBg.b);
                }
            }
        } else {
            N0_2 exitBg = e.a().d;
            if (exitBg != null) {
                color1 = new S0_2(exitBg.b);
            } else {
                N0_2 enterBg = d.a().d;
                if (enterBg != null) {
                    color1 = new S0_2(enterBg.b);
                }
            }
        }

        Transition.a_2.a_3 sizeAnim = null;
        if (this.f != null) {
            // sizeAnim is built only after color1 is settled, because l0_2 captures it together
            // with both data objects.
            sizeAnim = this.f.a(k0_2.b, new l0_2(color1, d, e));
        }

        return new h0_2(enterAnim, exitAnim, sizeAnim);
    }
}
