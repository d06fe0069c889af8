package app.ui.common;

/**
 * Permission checks of the portal: a feature is shown only when its resource code is among the
 * codes the resource tree returned for the user (stored comma-separated at login).
 */
public class PortalUtils {

    public static boolean checkAppPermission(String code) {
        return UiHelper.isInConfigList(code);
    }

    public static boolean isInConfigList(String code) {
        return UiHelper.isInConfigList(code);
    }
}
