/*
 * Holds three fixed integer constants, each named after a resource, so that code can refer to them
 * by number.
 */
package app.database.greendao;

public abstract class GeneratedResourceIds {
    public static final int com_android_billingclient_phenotype = 2132082688;
    public static final int image_share_filepaths = 2132082689;
    public static final int remote_config_defaults = 2132082691;
}
