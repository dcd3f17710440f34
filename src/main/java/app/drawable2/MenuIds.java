/*
 * Holds menu resource IDs as compile-time int constants, listed by name with values rising in
 * declaration order.
 */
package app.drawable2;

/**
 * Menu resource IDs from R.menu.
 */
public abstract class MenuIds {

    public static final int axon_events_activity_menu = 2131623936;
    public static final int bookmark_edit_menu = 2131623937;
    public static final int bookmark_folder_edit_menu = 2131623938;
    public static final int creative_debugger_displayed_ad_activity_menu = 2131623939;
    public static final int downloaded_other_edit_menu = 2131623940;
    public static final int downloaded_video_edit_menu = 2131623941;
    public static final int history_edit_menu = 2131623942;
    /**
     * Values jump from 2131623942 to 2131623945 here, so neighbouring IDs are not always one
     * apart.
     */
    public static final int media_list_menu = 2131623945;
    public static final int mediation_debugger_activity_menu = 2131623946;
    public static final int private_downloaded_edit_menu = 2131623947;
    public static final int pure_context_menu = 2131623948;
}
