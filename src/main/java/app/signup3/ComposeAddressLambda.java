/*
 * Captures every argument of SignUpScreenKt.SignUpContent so that Compose can call it again later
 * with a new Composer. invoke casts its second argument to Integer, so a null or non-Integer
 * throws. It then rebuilds the two flag words and forwards the captured values unchanged.
 */
package app.signup3;

import kotlinx.coroutines.CoroutineScope;
import app.emailverification.SignUpViewModel;
import androidx.navigation.NavController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeAddressLambda implements Function2 {
	public final NavController navigator;
	public final Context context;
	public final SignUpViewModel viewModel;
	public final CoroutineScope model;
	public final String title;
	public final String subtitle;
	public final String description;
	public final String hint;
	public final String buttonText;
	public final Function3 content;
	public final boolean enabled;
	/**
	 * changedFlags and changedMask are the bitmasks from the original call; each invoke turns them
	 * into the two flag arguments.
	 */
	public final int changedFlags;
	public final int changedMask;

	public ComposeAddressLambda(NavController navigator, Context context, SignUpViewModel viewModel, CoroutineScope model, String title, String subtitle, String description, String hint, String buttonText, Function3 content, boolean enabled, int changedFlags, int changedMask) {
		this.navigator = navigator;
		this.context = context;
		this.viewModel = viewModel;
		this.model = model;
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.hint = hint;
		this.buttonText = buttonText;
		this.content = content;
		this.enabled = enabled;
		this.changedFlags = changedFlags;
		this.changedMask = changedMask;
	}

	public final Object invoke(Object obj, Object obj2) {
		// OR-ing in 1 sets the lowest bit before updateChangedFlags, so changedFlags 6 becomes 7;
		// the mask gets no extra bit.
		int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changedMask);
		Composer composer = (Composer)obj;
		((Integer)obj2).getClass();
		// The argument order must match SignUpContent's parameters exactly, with the Composer and
		// both recomputed flag words last.
		SignUpScreenKt.SignUpContent(navigator, context, viewModel, model, title, subtitle, description, hint, buttonText, content, enabled, composer, a, a2);
		return Unit.INSTANCE;
	}
}
