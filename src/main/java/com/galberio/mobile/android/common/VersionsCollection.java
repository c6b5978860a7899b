package com.galberio.mobile.android.common;

import java.util.ArrayList;

import unnamed.VersionInfo;

/**
 * List of VersionInfo entries that can be searched by service name.
 */
@SuppressWarnings("serial")
public class VersionsCollection extends ArrayList<VersionInfo>
{
    /**
     * Returns the first entry whose name equals serviceName, or null if none matches. A null name
     * on an entry throws.
     */
    public VersionInfo findByName(String serviceName)
    {
        for(VersionInfo version : this)
        {
            if (version.getName().equals(serviceName))
                return version;
        }
        return null;
    }
}
