/*
 * Names every action kind that ActionFactory dispatches on; constants without a case there yield a
 * plain Action2.
 */
package com.zalviria.sdk;

/**
 * ordinal() follows declaration order, so inserting or reordering constants changes the ordinals
 * of all later ones, while name() equals the constant text; ActionFactory's switch matches by
 * constant, so its mapping is unaffected by reordering.
 */
public enum ActionIdentifier {
   /**
    * Falls to ActionFactory's default branch and becomes a plain Action2, as most constants here
    * do.
    */
   ActivityChanged,
   WebViewNext,
   WebViewQuit,
   OverlayTapped,
   PresentationFinished,
   WelcomeInterceptAccept,
   WelcomeInterceptDecline,
   WelcomeInterceptClose,
   WelcomeInterceptPrivacyPolicy,
   WelcomeInterceptTrustPrivacy,
   VideoQuestionTechError,
   VideoQuestionSubmit,
   VideoQuestionSkip,
   VideoQuestionQuit,
   ChecklistNeedsPresentation,
   ChecklistPassed,
   ChecklistCancelled,
   TooltipDismiss,
   TaskBarDismiss,
   TaskBarQuit,
   TaskBarReadMore,
   TaskChatHeadsClicked,
   TaskSuccess,
   TaskAbandon,
   TaskTimeout,
   TaskValidate,
   TaskNotifyInterceptQuestion,
   TaskNotifyURLCondition,
   URLHasChanged,
   ViewHasChanged,
   TaskAlertConfirmSuccess,
   TaskAlertConfirmAbandon,
   TaskAlertConfirmQuit,
   UploadComplete,
   RetryAsyncQueue,
   UploadBarQuit,
   UploadBarConfirmQuit,
   RotateDevice,
   ChatHeadsPositioned,
   AppDidEnterBackground,
   AppWillEnterForeground,
   AppReturnByNotification,
   AppDidBecomeActive,
   AppWillResignActive,
   NavigateAppReturnAlertContinue,
   NavigateAppReturnAlertExit,
   WebViewEndStudy,
   BackButtonPressed,
   ClickJsEventReceived,
   EventReceived,
   ScreenTouched;
}
