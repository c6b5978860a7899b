/*
 * Action for TaskValidate, TaskNotifyURLCondition and TaskNotifyInterceptQuestion, carrying a
 * UrlInterceptEvent payload that stays null until set.
 */
package com.zalviria.sdk;

public final class TaskAction extends Action2 {
   private UrlInterceptEvent taskPayload;

   public TaskAction(ActionIdentifier identifier) {
      super(identifier);
   }

   public final void setTaskPayload(UrlInterceptEvent taskPayload) {
      this.taskPayload = taskPayload;
   }

   public final UrlInterceptEvent getTaskPayload() {
      return this.taskPayload;
   }
}
