// Stand-in for the Xamarin.Android runtime (mono.android), which no registry serves: the Java
// peers of managed types implement this so the runtime can keep the objects they reference alive.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
