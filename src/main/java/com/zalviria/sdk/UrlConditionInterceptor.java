package com.zalviria.sdk;

/**
 * Validates the task when a visited URL meets one of its validation conditions.
 */
public final class UrlConditionInterceptor extends UrlInterceptorBase {
	@Override
	public void checkUrl(String url) {
		if (getIntercepts() == null) {
			setIntercepts(parseIntercepts(taskState.getTaskInfoModel().getInterceptUrlValidations(), true));
		}
		super.checkUrl(url);
	}

	@Override
	protected void onInterceptMatched(UrlInterceptEvent event) {
		getUrlInterceptManager().get().notifyValidation(event);
	}
}
