/*
 * Holds the generated integer IDs of the app's two array resources.
 */
package com.galrenex.softweb.android.galrenex.portal;

public final class R$array {
    public static final int dl_side_bar_def_list = 2130903040;
    public static final int permissions = 2130903041;

    private R$array() {
    }
}
