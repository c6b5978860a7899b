// Stand-in for the Salesforce chat SDK's ChatKnowledgeArticlePreviewClickListener (com.salesforce.android.chat.ui), which no registry serves: a listener type, with the callbacks its peer implements.
// The Xamarin peers under mono/ implement its listener types for the managed chat host, which does not run here,
// so no chat session starts and nothing calls them.

package com.salesforce.android.chat.ui;

public interface ChatKnowledgeArticlePreviewClickListener {
    boolean onClick(android.content.Context context, java.lang.String articleId);
}
