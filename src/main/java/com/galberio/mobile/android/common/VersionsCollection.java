package com.galberio.mobile.android.common;

import java.util.ArrayList;

/**
 * List of VersionObject entries that can be searched by service name.
 */
@SuppressWarnings("serial")
public class VersionsCollection extends ArrayList<VersionObject>
{
    /**
     * Returns the first entry whose name equals serviceName, or null if none matches. A null name
     * on an entry throws.
     */
    public VersionObject getVersionObjectByVersion(String serviceName)
    {
        for(VersionObject version : this)
        {
            if (version.getName().equals(serviceName))
                return version;
        }
        return null;
    }
}
