/*
 * Manages an SQLite database file for the app through the platform open helper, with both table
 * creation and version upgrades done in native code. The constructor passes the name, cursor
 * factory and version to the base helper, then creates the managed peer with the same four
 * arguments. The base helper decides whether to call onCreate or onUpgrade when the database is
 * opened.
 */
package weltelin;

public class TrackingNumberDatabaseHelper
	extends android.database.sqlite.SQLiteOpenHelper
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/database/sqlite/SQLiteDatabase;)V:GetOnCreate_Landroid_database_sqlite_SQLiteDatabase_Handler\n" +
			"n_onUpgrade:(Landroid/database/sqlite/SQLiteDatabase;II)V:GetOnUpgrade_Landroid_database_sqlite_SQLiteDatabase_IIHandler\n" +
			"";
		mono.android.Runtime.register ("UPS.MobileX.Droid.Database.TrackingNumberDatabaseHelper, UPS.MobileX.Droid", TrackingNumberDatabaseHelper.class, __md_methods);
	}


	/**
	 * The version drives upgrades: if the file on disk is at version 1 and 2 is passed here,
	 * opening it calls onUpgrade with 1 and 2.
	 */
	public TrackingNumberDatabaseHelper (android.content.Context context, java.lang.String name, android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version)
	{
		super (context, name, factory, version);
		if (getClass () == TrackingNumberDatabaseHelper.class)
			mono.android.TypeManager.Activate ("UPS.MobileX.Droid.Database.TrackingNumberDatabaseHelper, UPS.MobileX.Droid", "Android.Content.Context, Mono.Android:System.String, mscorlib:Android.Database.Sqlite.SQLiteDatabase+ICursorFactory, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, name, factory, version });
	}


	/**
	 * Called with an open database only when the file has no schema version yet, so creation runs
	 * once for each fresh database.
	 */
	@Override
	public void onCreate (android.database.sqlite.SQLiteDatabase database)
	{
		n_onCreate (database);
	}

	private native void n_onCreate (android.database.sqlite.SQLiteDatabase database);


	@Override
	public void onUpgrade (android.database.sqlite.SQLiteDatabase database, int oldVersion, int newVersion)
	{
		n_onUpgrade (database, oldVersion, newVersion);
	}

	private native void n_onUpgrade (android.database.sqlite.SQLiteDatabase database, int oldVersion, int newVersion);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
