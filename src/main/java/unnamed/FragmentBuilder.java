package unnamed;

import com.galberio.mobile.android.tracking.details.TrackDetailsPageFragment;

/**
 * Creates the pages of the older tracking details screen, each joined to the details fragment that
 * hosts it (its presenter and its model).
 */
public final class FragmentBuilder {

	private FragmentBuilder() {
	}

	public static class Builder {
		private TrackingDetailsCallback callback = null;
		private TrackingDetailsListener listener = null;
		private Class<? extends TrackDetailsPageFragment> fragmentClass = null;

		public Builder setCallback(TrackingDetailsCallback callback) {
			this.callback = callback;
			return this;
		}

		public Builder setListener(TrackingDetailsListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder setFragmentClass(Class<? extends TrackDetailsPageFragment> fragmentClass) {
			this.fragmentClass = fragmentClass;
			return this;
		}

		/** A new page of the class set, or an IllegalStateException when it can't be created. */
		public TrackDetailsPageFragment build() {
			TrackDetailsPageFragment fragment;
			try {
				fragment = fragmentClass.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException("Can't create the page " + fragmentClass, e);
			}
			fragment.setPresenter(callback);
			fragment.setModel(listener);
			return fragment;
		}
	}
}
