package h1;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The layout node's factory and setters (ComposeUiNode's companion) under the names that the
 * compiled-form callers read, typed loosely so that Kotlin callers need not name the node type.
 */
public final class e_2 {
    private e_2() {
    }

    public static final class a_2 {
        /** Creates a layout node. */
        public static final Function0 b_4 = ComposeUiNode.Companion.getConstructor();
        /** Sets the node's modifier. */
        public static final Function2 d_4 = ComposeUiNode.Companion.getSetModifier();
        /** Sets the node's composition locals. */
        public static final Function2 e_4 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        /** Sets the node's measure policy. */
        public static final Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
        /** Sets the node's composite key hash. */
        public static final Function2 g = ComposeUiNode.Companion.getSetCompositeKeyHash();

        private a_2() {
        }
    }
}
