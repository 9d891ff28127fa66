/*
 * ServiceHolder is an eagerly created singleton holding one primary and one secondary provider.
 * The constructor fills both through initProviders; calling initProviders again swaps in fresh
 * instances, while references fetched earlier keep pointing at the old ones.
 */
package com.lenovo.anyshare;

public class ServiceHolder{
    public static final ServiceHolder INSTANCE = new ServiceHolder();
    private PrimaryProvider primaryProvider;
    private SecondaryProvider secondaryProvider;
    private ServiceHolder(){
        initProviders();
    }

    public void initProviders(){
        primaryProvider = new PrimaryProviderImpl();
        secondaryProvider = new SecondaryProviderImpl();
    }
    public PrimaryProvider getPrimaryProvider(){
        return this.primaryProvider;
    }

    public SecondaryProvider getSecondaryProvider(){
        return this.secondaryProvider;
    }
}
