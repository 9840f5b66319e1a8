package com.lanlatra.matchmake;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric's class-loader set-up (found through META-INF/services): ObjectBox stays with the
 * JVM's class loader, since its native library loads in one class loader only, and a second
 * sandbox would otherwise fail to load it.
 */
public class ObjectBoxConfigurer extends AndroidConfigurer {

    public ObjectBoxConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        builder.doNotAcquirePackage("io.objectbox");
    }
}
