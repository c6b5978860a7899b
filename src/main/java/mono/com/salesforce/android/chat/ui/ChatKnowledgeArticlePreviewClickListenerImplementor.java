/*
 * Bridges the knowledge-article preview click listener to managed code. Registration in the static
 * block binds n_onClick and the constructor activates the managed peer. After that, onClick
 * returns whatever boolean the managed handler produces for the given context and article id.
 */
package mono.com.salesforce.android.chat.ui;

public class ChatKnowledgeArticlePreviewClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.salesforce.android.chat.ui.ChatKnowledgeArticlePreviewClickListener
{
	public static final String __md_methods;
	static {
		// The trailing Z in the signature marks a boolean return, matching the return type of the
		// native declaration.
		__md_methods = 
			"n_onClick:(Landroid/content/Context;Ljava/lang/String;)Z:GetOnClick_Landroid_content_Context_Ljava_lang_String_Handler:Com.Salesforce.Android.Chat.UI.IChatKnowledgeArticlePreviewClickListenerInvoker, SalesforceChatUI\n" +
			"";
		mono.android.Runtime.register ("Com.Salesforce.Android.Chat.UI.IChatKnowledgeArticlePreviewClickListenerImplementor, SalesforceChatUI", ChatKnowledgeArticlePreviewClickListenerImplementor.class, __md_methods);
	}
	
	public ChatKnowledgeArticlePreviewClickListenerImplementor ()
	{
		super ();
		if (getClass () == ChatKnowledgeArticlePreviewClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Salesforce.Android.Chat.UI.IChatKnowledgeArticlePreviewClickListenerImplementor, SalesforceChatUI", "", this, new java.lang.Object[] {  });
	}
	
	public boolean onClick (android.content.Context context, java.lang.String articleId)
	{
		// The result is returned as it comes back, so the managed side alone decides what true or
		// false means.
		return n_onClick (context, articleId);
	}
	private native boolean n_onClick (android.content.Context context, java.lang.String articleId);
	
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	/**
	 * The list is emptied but stays allocated for the next add; if no list exists yet, nothing
	 * happens.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
