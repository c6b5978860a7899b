package com.tortazo.dalsalio;

import android.content.Context;

import com.tortazo.dalsalio.tmxprofiling.ProfileConfig;

import java.util.concurrent.TimeUnit;

/**
 * Settings of the profiling instance, fixed by {@link TMXProfiling#init(TMXConfig)}. The
 * fingerprint server is a host name (https is used) or a full http(s) address. The context is
 * the one the device readers of {@link ProfileConfig} use.
 */
public class TMXConfig extends ProfileConfig {
    String orgId;
    String fpServer;
    long profileTimeoutMillis = TimeUnit.SECONDS.toMillis(20);
    boolean registerForLocationServices;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public TMXConfig setProfileTimeout(int timeout, TimeUnit unit) {
        this.profileTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public TMXConfig setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }
}
