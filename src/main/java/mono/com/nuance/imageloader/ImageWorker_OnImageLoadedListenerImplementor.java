/*
 * Java peer through which managed code receives image-loaded events. The static block registers
 * the class with the Mono runtime, the constructor activates a managed object for the instance,
 * and onImageLoaded hands its boolean flag to a native method. refList holds references that the
 * runtime adds, keeping them reachable until monodroidClearReferences empties it.
 */
package mono.com.nuance.imageloader;

public class ImageWorker_OnImageLoadedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixnotec.imageloader.ImageWorker.OnImageLoadedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onImageLoaded:(Z)V:GetOnImageLoaded_ZHandler:Com.Nuance.Imageloader.ImageWorker/IOnImageLoadedListenerInvoker, Nuance.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Nuance.Imageloader.ImageWorker+IOnImageLoadedListenerImplementor, Nuance.Android", ImageWorker_OnImageLoadedListenerImplementor.class, __md_methods);
	}


	public ImageWorker_OnImageLoadedListenerImplementor ()
	{
		super ();
		if (ImageWorker_OnImageLoadedListenerImplementor.class == ImageWorker_OnImageLoadedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nuance.Imageloader.ImageWorker+IOnImageLoadedListenerImplementor, Nuance.Android", "", this, new java.lang.Object[] {  });
	}


	public void onImageLoaded (boolean p0)
	{
		// The flag is forwarded as is.
		n_onImageLoaded (p0);
	}

	private native void n_onImageLoaded (boolean p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing drops the held references but keeps the list for later additions.
		if (refList != null)
			refList.clear ();
	}
}
