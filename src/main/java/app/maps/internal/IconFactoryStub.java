/*
 * Abstract server base for IconFactory that registers with RemoteStub using a null descriptor.
 */
package app.maps.internal;

public abstract class IconFactoryStub extends RemoteStub implements IconFactory
{
	public static final int	flags	= 0;
	
	protected IconFactoryStub()
	{
		super(null);
	}
}
