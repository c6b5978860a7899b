/*
 * Turns an ActionIdentifier into a new action object whose subclass carries the payload fields
 * that identifier needs; identifiers with no case of their own fall back to a plain Action2.
 */
package com.zalviria.sdk;

public final class ActionFactory {
   /**
    * Each call builds a new object and stores the given identifier unchanged, so identifiers
    * grouped into one class can still be told apart through getIdentifier; a null argument makes
    * the enum switch throw NullPointerException.
    */
   public final Action2 createAction(ActionIdentifier actionIdentifier) {
      Action2 action;
      switch (actionIdentifier) {
         case WebViewNext:
            action = new WebViewNextAction(actionIdentifier);
            break;
         case TaskValidate:
         case TaskNotifyURLCondition:
         case TaskNotifyInterceptQuestion:
            action = new TaskAction(actionIdentifier);
            break;
         // All three of these, WebViewEndStudy included, get a UrlChangedAction, whose url stays
         // null until setUrl is called.
         case VideoQuestionTechError:
         case URLHasChanged:
         case WebViewEndStudy:
            action = new UrlChangedAction(actionIdentifier);
            break;
         case TaskAlertConfirmSuccess:
         case TaskAlertConfirmAbandon:
         case TaskAlertConfirmQuit:
         case UploadBarQuit:
         case VideoQuestionQuit:
         case WebViewQuit:
            action = new QuitAction(actionIdentifier);
            break;
         case AppReturnByNotification:
            action = new AppReturnAction(actionIdentifier);
            break;
         case RotateDevice:
            action = new RotateDeviceAction(actionIdentifier);
            break;
         case ScreenTouched:
            action = new ScreenTouchedAction(actionIdentifier);
            break;
         case EventReceived:
            action = new EventReceivedAction(actionIdentifier);
            break;
         case ClickJsEventReceived:
            action = new ClickJsEventAction(actionIdentifier);
            break;
         default:
            action = new Action2(actionIdentifier);
            break;
      }

      return action;
   }
}
