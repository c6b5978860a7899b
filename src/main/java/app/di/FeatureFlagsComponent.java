/*
 * Activity-level component that hands out view-model factory inputs: a Class-keyed map of flags
 * and a holder of the parent and singleton components. builder() combines flagMap() with a fresh
 * ViewComponentHolder, and viewComponentHolder() returns another fresh one. Neither the map nor
 * the holders are cached, so each call rebuilds them from the two fields set in the constructor.
 */
package app.di;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import viewmodels.ViewModelFactories;

public final class FeatureFlagsComponent extends AbstractFlagsComponent {
	/**
	 * Application component passed into every ViewComponentHolder this component creates.
	 */
	public final AppComponent parent;
	/**
	 * Singleton component passed alongside parent into each holder.
	 */
	public final SingletonComponent singleton;

	public FeatureFlagsComponent(final AppComponent parent, final SingletonComponent singleton) {
		this.parent = parent;
		this.singleton = singleton;
	}

	/**
	 * Builds the inputs for the view-model factories from the key map of flagMap() and a new
	 * ViewComponentHolder; both are built anew on every call.
	 */
	@Override
	public final ViewModelFactories.FactoryInputs builder() {
		Map<Class<?>, Boolean> flagMap = this.flagMap();
		ViewComponentHolder holder = new ViewComponentHolder(this.parent, this.singleton);
		return new ViewModelFactories.FactoryInputs(flagMap, holder);
	}

	/**
	 * Builds the whole key map on every call. Keys are class-name strings, mostly short names plus
	 * three fully qualified ones, and are turned into Class-keyed lookups only by the wrapper on
	 * the return line.
	 */
	@Override
	public final Map<Class<?>, Boolean> flagMap() {
		// The expected size must match the number of entries put below, which is 129. Change both
		// together when adding or removing a key.
		// Every entry maps to true. The map's key set carries the information, not its values.
		ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(129);
		// Keys are plain strings at this stage, so a typo is not caught here and simply never
		// matches a class at lookup time.
		builder.put("Cn.e", true);
		builder.put("Zl.b", true);
		builder.put("Vd.a", true);
		builder.put("Qf.h", true);
		builder.put("Mi.a", true);
		builder.put("Bo.c", true);
		builder.put("ah.a", true);
		builder.put("Zj.d", true);
		builder.put("Rm.a", true);
		builder.put("Rm.b", true);
		builder.put("Rm.d", true);
		builder.put("Rm.f", true);
		builder.put("oh.g", true);
		builder.put("th.b", true);
		builder.put("Nl.b", true);
		builder.put("Id.a", true);
		builder.put("If.c", true);
		builder.put("ce.a", true);
		builder.put("Ym.b", true);
		builder.put("Jn.d", true);
		builder.put("Jn.j", true);
		builder.put("Jn.l", true);
		builder.put("se.e", true);
		builder.put("se.i", true);
		builder.put("Oj.k", true);
		builder.put("Fm.i", true);
		builder.put("je.p", true);
		builder.put("Ke.a", true);
		builder.put("xk.d", true);
		builder.put("xk.e", true);
		builder.put("Nn.b", true);
		builder.put("eg.e", true);
		builder.put("Ph.j", true);
		builder.put("Vh.b", true);
		builder.put("xe.b", true);
		builder.put("pi.j", true);
		builder.put("ti.e", true);
		builder.put("xk.h", true);
		builder.put("Qi.g", true);
		builder.put("Bi.i", true);
		builder.put("Qi.u", true);
		builder.put("lk.e", true);
		builder.put("hk.f", true);
		builder.put("Sj.g", true);
		builder.put("sm.a", true);
		builder.put("Fi.b", true);
		builder.put("com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel", true);
		builder.put("ln.d", true);
		builder.put("rn.a", true);
		builder.put("Ng.n", true);
		builder.put("yh.a", true);
		builder.put("gh.q", true);
		builder.put("Xe.c", true);
		builder.put("qg.a", true);
		builder.put("im.f", true);
		builder.put("Vg.b", true);
		builder.put("df.c", true);
		builder.put("ro.h", true);
		builder.put("ol.g", true);
		builder.put("Sp.c", true);
		builder.put("Eq.d", true);
		builder.put("Vg.r", true);
		builder.put("yo.e", true);
		builder.put("Zj.w", true);
		builder.put("Kp.o", true);
		builder.put("Mi.b", true);
		builder.put("Fh.a", true);
		builder.put("ul.d", true);
		builder.put("kq.a", true);
		builder.put("Ef.a", true);
		builder.put("Co.a", true);
		builder.put("fk.a", true);
		builder.put("Xi.a", true);
		builder.put("Jl.o", true);
		builder.put("eg.N", true);
		builder.put("kg.b", true);
		builder.put("En.c", true);
		builder.put("Gq.a", true);
		builder.put("Ji.l", true);
		builder.put("sf.m", true);
		builder.put("Gj.a", true);
		builder.put("ej.e", true);
		builder.put("hj.b", true);
		builder.put("oj.c", true);
		builder.put("No.e", true);
		builder.put("gf.h", true);
		builder.put("xj.d", true);
		builder.put("xj.g", true);
		builder.put("hi.i", true);
		builder.put("bi.c", true);
		builder.put("li.e", true);
		builder.put("lf.l", true);
		builder.put("lf.B", true);
		builder.put("Jn.v", true);
		builder.put("Dg.U", true);
		builder.put("Wf.a", true);
		builder.put("Qo.b", true);
		builder.put("Wk.a", true);
		builder.put("Gj.x", true);
		builder.put("Bh.c", true);
		builder.put("co.k", true);
		builder.put("Jl.M", true);
		builder.put("Gj.y", true);
		builder.put("yl.b", true);
		builder.put("ah.o", true);
		builder.put("sm.y", true);
		builder.put("Jq.l", true);
		builder.put("Am.f", true);
		builder.put("Fm.v", true);
		builder.put("jq.o", true);
		builder.put("sm.F", true);
		builder.put("Jm.f", true);
		builder.put("Bj.c", true);
		builder.put("app.account3.FmdViewModel", true);
		builder.put("cp.f", true);
		builder.put("gp.a", true);
		builder.put("pp.d", true);
		builder.put("nq.c", true);
		builder.put("lp.a", true);
		builder.put("Jk.a", true);
		builder.put("po.h", true);
		builder.put("Fm.y", true);
		builder.put("xk.i", true);
		builder.put("vf.a", true);
		builder.put("sf.y", true);
		builder.put("xp.c", true);
		builder.put("com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel", true);
		builder.put("Pq.b", true);
		builder.put("Pq.d", true);
		// ImmutableMap's build() rejects duplicate keys, so repeating a name makes every call of
		// flagMap() fail here.
		ImmutableMap<String, Boolean> map = builder.build();
		// Wraps the string-keyed map so callers can query it with Class keys, as the return type
		// requires, matching classes by name.
		return LazyClassKeyMap.of(map);
	}

	/**
	 * Returns a new holder on each call, holding the same parent and singleton components that
	 * builder() uses.
	 */
	@Override
	public final ViewComponentHolder viewComponentHolder() {
		return new ViewComponentHolder(this.parent, this.singleton);
	}

	public static final class Defaults {
		public static final int UNSET = 0;
	}
}
