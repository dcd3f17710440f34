/*
 * Twenty named int constants for raw files, whose values run consecutively from 2131820544 to
 * 2131820563 in declaration order. Eleven are set in the static block and the other nine in their
 * declarations.
 */
package app.res;

public abstract class RawResources {

    /**
     * Fields left blank here are not compile-time constants, so readers load this class to get
     * them and cannot use them as switch case labels.
     */
    public static final int adblock_rules;
    public static final int adthirdapprules;
    public static final int adwhitedomainrules = 2131820546;
    public static final int applovin_consent_flow_unified_cmp = 2131820547;
    public static final int com_android_billingclient_heterodyne_info = 2131820548;
    public static final int com_android_billingclient_registration_info = 2131820549;
    public static final int common;
    public static final int dailymotion = 2131820551;
    public static final int errorpage;
    public static final int firebase_common_keep = 2131820553;
    public static final int firebase_crashlytics_keep = 2131820554;
    public static final int force_zoom_in;
    public static final int get_video;
    public static final int instagramdl;
    public static final int nightmode;
    public static final int omsdk_v1_6_2 = 2131820559;
    public static final int pornhub;
    public static final int vimeo = 2131820561;
    public static final int xnxx;
    public static final int xvideos;

    static {
        // Each assignment fills the gap its field leaves in the inline sequence, and adblock_rules
        // takes the lowest value.
        adblock_rules = 2131820544;
        adthirdapprules = 2131820545;
        common = 2131820550;
        errorpage = 2131820552;
        force_zoom_in = 2131820555;
        get_video = 2131820556;
        instagramdl = 2131820557;
        nightmode = 2131820558;
        pornhub = 2131820560;
        xnxx = 2131820562;
        xvideos = 2131820563;
    }
}
