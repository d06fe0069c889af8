/*
 * Switches the color of status-bar text and icons between dark and light. setStatusBarDarkMode is
 * the only public entry: it asks RomUtils which ROM is running and hands off to one of three
 * private helpers. The MIUI and Flyme helpers reach hidden fields and methods by reflection. A
 * reflection failure is caught and printed, so on other ROMs those helpers change nothing.
 */
package com.cysator.riverchief.framework.util.files;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.cysator.riverchief.framework.util.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    // M有效
    private static void setLightStatusBarAboveM(Activity activity, boolean dark){
        // Below API 23 this does nothing. Each branch replaces the whole system UI visibility
        // value, so flags set earlier on the decor view are overwritten.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark){
                //黑色字体图标
                activity.getWindow().getDecorView().setSystemUiVisibility(9216);
            }else {
                //白色字体图标
                activity.getWindow().getDecorView().setSystemUiVisibility(1280);
            }
        }
    }

    /**
     * 设置meizu
     */
    private static void setLightStatusBarMeizu(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Reads the Flyme flag constant and the window's meizuFlags by reflection. When the
            // fields do not exist, getDeclaredField throws and the catch only prints the trace.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Only that one bit is set or cleared, leaving other meizuFlags bits as they were.
            // setAttributes is needed for the window to apply the changed params.
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置miui
     */
    private static void setLightStatusBarMiui(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            Class<? extends Window> clazz = activity.getWindow().getClass();
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            // setExtraFlags takes a value and a mask: passing the flag as both sets it, and
            // passing 0 with the flag as mask clears it.
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                method.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
            } else {
                method.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Android6.0设置字体图标颜色
     *
     * @param activity
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        try {
            // MIUI is checked before Flyme. The standard API 23 path runs only when RomUtils
            // reports neither.
            if (RomUtils.isMiui()) {
                setLightStatusBarMiui(activity, true);
            } else if (RomUtils.isFlyme()) {
                setLightStatusBarMeizu(activity, true);
            } else {
                setLightStatusBarAboveM(activity, dark);
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }
}
