package com.lenovo.anyshare;

import androidx.annotation.NonNull;

/**
 * Returns an already pooled instance if there is one, else creates one by the no-param constructor.
 */
public class DefaultInstanceFactory implements InstanceFactory {

    /**
     * Shared instance; the constructor is private, so use this field.
     */
    public static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();

    private DefaultInstanceFactory() {
    }

    @Override
    @NonNull
    public <T> T createInstance(@NonNull Class<T> clazz) throws Exception {
        // A pooled object is returned in place of a new one, and a newly created instance is not
        // added to the pool here.
        Object service = RouterServiceRegistry.getSingleton(clazz);
        if (null != service) {
            return (T) service;
        } else {
            // Needs an accessible no-argument constructor, or it throws.
            return clazz.newInstance();
        }
    }
}
