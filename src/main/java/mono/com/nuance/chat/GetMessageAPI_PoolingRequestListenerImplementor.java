/*
 * Bridges a Java poll callback to a managed Mono implementation: loading the class registers its
 * native method table, the constructor creates the managed peer, and pollResponse forwards each
 * call to that peer.
 */
package mono.com.nuance.chat;

public class GetMessageAPI_PoolingRequestListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixnotec.chat.GetMessageAPI.PoolingRequestListener
{
	public static final String __md_methods;
	static {
		// The single newline-terminated entry binds n_pollResponse, which takes no arguments and
		// returns void, to the managed handler that implements it.
		__md_methods = 
			"n_pollResponse:()V:GetPollResponseHandler:Com.Nuance.Chat.GetMessageAPI/IPoolingRequestListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Chat.GetMessageAPI+IPoolingRequestListenerImplementor, Nuance.Android", GetMessageAPI_PoolingRequestListenerImplementor.class, __md_methods);
	}

	public GetMessageAPI_PoolingRequestListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class activates its peer here; a subclass is left to
		// create its own.
		if (getClass () == GetMessageAPI_PoolingRequestListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Chat.GetMessageAPI+IPoolingRequestListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void pollResponse ()
	{
		n_pollResponse ();
	}

	private native void n_pollResponse ();

	/**
	 * Created on the first add and kept afterwards; it holds Java references to objects the peer
	 * depends on until monodroidClearReferences empties it.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
