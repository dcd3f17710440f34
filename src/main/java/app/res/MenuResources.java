/*
 * Named int constants for menus in ascending order, with the last one set in the static block
 * rather than in its declaration.
 */
package app.res;

public abstract class MenuResources {
    public static final int axon_events_activity_menu = 2131623936;
    public static final int creative_debugger_displayed_ad_activity_menu = 2131623939;
    public static final int downloaded_other_edit_menu = 2131623940;
    public static final int downloaded_video_edit_menu = 2131623941;
    public static final int media_list_menu = 2131623945;
    public static final int mediation_debugger_activity_menu = 2131623946;
    public static final int private_downloaded_edit_menu = 2131623947;
    public static final int pure_context_menu;

    static {
        // Being assigned here, pure_context_menu is not a compile-time constant.
        pure_context_menu = 2131623948;
    }
}
