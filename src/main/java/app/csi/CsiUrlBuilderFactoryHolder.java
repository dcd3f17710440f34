package app.csi;

import com.google.android.gms.ads.nonagon.util.logging.csi.CsiUrlBuilder_Factory;

/**
 * Abstract so it is not instantiated; the factory is built once at class initialization.
 */
public abstract class CsiUrlBuilderFactoryHolder {
    // Shared factory instance for CSI URL builders
    public static final CsiUrlBuilder_Factory csiUrlBuilderFactory = new CsiUrlBuilder_Factory();
}
