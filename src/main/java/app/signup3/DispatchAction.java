/*
 * A no-argument callback whose branch is set by the constructor used. The Context form sends a
 * Logger2 event, opens tag through ExternalLinkOpener and returns Unit. The ObjectSerializer form
 * builds and returns a serial descriptor named tag. payload holds either the Context or the
 * serializer, and kind tells invoke which cast is valid.
 */
package app.signup3;

import android.content.Context;

import androidx.compose.foundation.text.n1_2;

import app.nav.Logger2;
import app.support.ExternalLinkOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;

public final class DispatchAction implements Function0 {
	/**
	 * kind is 0 from the Context constructor and 1 from the ObjectSerializer constructor; any
	 * nonzero value takes the descriptor branch.
	 */
	public final int kind;
	public final Object payload;
	public final String tag;

	public DispatchAction(Context context, String tag) {
		this.kind = 0;
		this.payload = context;
		this.tag = tag;
	}

	public final Object invoke() {
		switch (this.kind) {
		case 0:
			Context p0 = (Context)payload;
			Logger2.forEvent("Signup UTA Term").send();
			ExternalLinkOpener.open(p0, tag);
			return Unit.INSTANCE;
		default:
			ObjectSerializer obj = (ObjectSerializer)payload;
			StructureKind.OBJECT objectKind = StructureKind.OBJECT.INSTANCE;
			// The empty array gives the OBJECT descriptor no type parameters, and n1_2 receives
			// the serializer and 1.
			SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[0];
			n1_2 builder = new n1_2(obj, 1);
			return SerialDescriptorsKt.buildSerialDescriptor(tag, objectKind, serialDescriptorArr, builder);
		}
	}

	public DispatchAction(String tag, ObjectSerializer objectSerializer) {
		this.kind = 1;
		this.tag = tag;
		this.payload = objectSerializer;
	}
}
