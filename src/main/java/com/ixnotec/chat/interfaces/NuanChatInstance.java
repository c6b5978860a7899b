/*
 * Base class giving request classes one accessor to the shared NuanMessaging singleton.
 */
package com.ixnotec.chat.interfaces;

import com.ixnotec.chat.NuanMessaging;

public abstract class NuanChatInstance {

    protected NuanMessaging getNuanInst(){
        return NuanMessaging.getInstance();
    }

}
