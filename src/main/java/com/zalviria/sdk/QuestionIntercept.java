package com.zalviria.sdk;

/**
 * Fires the intercept question of the task when a visited URL matches one of its conditions.
 */
public final class QuestionIntercept extends UrlInterceptorBase {
	@Override
	public void checkUrl(String url) {
		if (getIntercepts() == null) {
			setIntercepts(parseIntercepts(taskState.getTaskInfoModel().getInterceptQuestions(), false));
		}
		super.checkUrl(url);
	}

	@Override
	protected void onInterceptMatched(UrlInterceptEvent event) {
		getUrlInterceptManager().get().notifyIntercept(event);
	}
}
