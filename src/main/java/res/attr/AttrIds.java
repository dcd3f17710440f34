/*
 * Holds integer attribute resource ID constants. Most are font and font-provider attributes; the
 * rest are alpha, elevation, ttcIndex and the drawer layout style.
 */
package res.attr;

/**
 * Attribute resource ID constants.
 */
public abstract class AttrIds {
    public static final int alpha               = 2130968625;
    public static final int elevation           = 2130969010;
    public static final int font                = 2130969106;
    public static final int fontProviderAuthority  = 2130969108;
    public static final int fontProviderCerts      = 2130969109;
    public static final int fontProviderFetchStrategy = 2130969110;
    public static final int fontProviderFetchTimeout  = 2130969111;
    public static final int fontProviderPackage   = 2130969112;
    public static final int fontProviderQuery     = 2130969113;
    public static final int fontStyle             = 2130969115;
    public static final int fontVariationSettings = 2130969116;
    public static final int fontWeight           = 2130969117;
    public static final int ttcIndex = 2130969839;

    /**
     * Declared apart from the others and out of numeric order; only each constant's value matters,
     * not where it is declared.
     */
    public static final int drawerLayoutStyle    = 2130969001;
}
