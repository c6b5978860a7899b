package com.zalviria.sdk;

/**
 * Tells the task when a visited URL meets one of its question URL conditions.
 */
public final class RedirectInterceptor extends UrlInterceptorBase {
	@Override
	public void checkUrl(String url) {
		if (getIntercepts() == null) {
			setIntercepts(parseIntercepts(taskState.getTaskInfoModel().getQuestionUrlConditions(), false));
		}
		super.checkUrl(url);
	}

	@Override
	protected void onInterceptMatched(UrlInterceptEvent event) {
		getUrlInterceptManager().get().notifyUrlCondition(event);
	}
}
