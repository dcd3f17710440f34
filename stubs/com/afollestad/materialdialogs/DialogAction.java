package com.afollestad.materialdialogs;

/**
 * Stand-in for material-dialogs 0.9.x (the served build needs the old support library, which
 * cannot run beside AndroidX): the dialog button that was pressed.
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
