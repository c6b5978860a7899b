/*
 * Builds track-detail page fragments. A Builder collects a load listener, a data controller and
 * the concrete fragment class, and create() instantiates that class and wires the listener and
 * controller into it. The outer class holds its own listener and controller pair, which the
 * Builder neither reads nor writes.
 */
package com.galberio.mobile.android.tracking.details;

import com.galberio.mobile.android.interfaces.LoadingPageListener;
import com.galberio.mobile.android.interfaces.TrackingDataController;

public class TrackDetailsFrameFactory {
	private LoadingPageListener loadListener = null;
	private TrackingDataController controller = null;

	public LoadingPageListener getLoadListener() {
		return loadListener;
	}

	public void setLoadListener(LoadingPageListener loadListener) {
		this.loadListener = loadListener;
	}

	public TrackingDataController getController() {
		return controller;
	}

	public void setController(TrackingDataController controller) {
		this.controller = controller;
	}

	/**
	 * Each setter returns the Builder, so calls can be chained before create().
	 */
	public static class Builder {
		private LoadingPageListener loadListener = null;
		private TrackingDataController controller = null;
		private Class<?> instanceType = null;

		public TrackingDataController getController() {
			return controller;
		}

		public Builder setController(TrackingDataController controller) {
			this.controller = controller;
			return this;
		}

		public LoadingPageListener getLoadListener() {
			return loadListener;
		}

		public Builder setLoadListener(LoadingPageListener loadListener) {
			this.loadListener = loadListener;
			return this;
		}

		public Class<?> getInstanceType() {
			return instanceType;
		}

		public Builder setInstanceType(Class<?> instanceType) {
			this.instanceType = instanceType;
			return this;
		}

		/**
		 * Compares instanceType with equals against six fragment classes, so only those exact
		 * classes are recognised. instanceType has to be set to one of them before calling,
		 * because the listener and controller are then set on whichever fragment was chosen.
		 */
		public TrackDetailsPageFragment create() {
			TrackDetailsPageFragment fragment = null;

			if (instanceType.equals(NickNameFragment.class)) {
				fragment = new NickNameFragment();
			} else if (instanceType.equals(DeliveryStatusFragment.class)) {
				fragment = new DeliveryStatusFragment();
			} else if (instanceType.equals(MyChoiceOptionsFragment.class)) {
				fragment = new MyChoiceOptionsFragment();
			} else if (instanceType.equals(SurePostUpgradeFragment.class)) {
				fragment = new SurePostUpgradeFragment();
			} else if (instanceType.equals(PackageActivityFragment.class)) {
				fragment = new PackageActivityFragment();
			} else if (instanceType.equals(RequestWelviNixFragment.class)) {
				fragment = new RequestWelviNixFragment();
			}
			// If the Builder setters were not called, null listener and controller values are
			// passed on unchanged.
			fragment.setListener(loadListener);
			fragment.setController(controller);
			return fragment;
		}
	}

}
