package com.cysator.riverchief.framework.util.files;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.cysator.riverchief.framework.app.AppContextHolder;
import com.cysator.riverchief.framework.util.Logger;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 工具类: dates, screen size, app info, files, soft keyboard and input fields.
 */
public class DateUtils {

    /**
     * Falls back to the application context when the given one is null (a fragment that has lost
     * its activity), so a string is always returned.
     */
    public static String getString(Context context, int resId) {
        Context ctx = context != null ? context : AppContextHolder.getContext();
        return ctx != null ? ctx.getString(resId) : "";
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log(e.getMessage());
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Milliseconds of a date written in the given pattern; 0 when the text is empty or does not
     * match.
     */
    public static long dateToMillis(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            return parsed != null ? parsed.getTime() : 0;
        } catch (ParseException e) {
            Logger.log(e.getMessage());
            return 0;
        }
    }

    public static long parseTime(String time, String pattern) {
        return dateToMillis(time, pattern);
    }

    /**
     * Makes sure dir is a directory: a plain file in its place is deleted, then missing folders are
     * created.
     */
    public static void prepareDirectory(File dir) {
        if (dir.exists() && !dir.isDirectory()) {
            Logger.logTagged("prepareDirectory", "delete==" + dir.delete());
        }
        if (!dir.exists()) {
            Logger.logTagged("prepareDirectory", "mkdirs==" + dir.mkdirs());
        }
    }

    public static void checkDirectory(File dir) {
        prepareDirectory(dir);
    }

    /**
     * Trims the url and writes backslashes as slashes and spaces as %20.
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        return url.trim().replace('\\', '/').replace(" ", "%20");
    }

    /**
     * Opens the system installer for the APK; on N and later the file is shared through the app's
     * FileProvider (authority package name + ".fileprovider").
     */
    public static void installApk(Context context, File apkFile) {
        if (apkFile == null || !apkFile.exists()) {
            Logger.log("installApk  file not found");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, getPackageName(context) + ".fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.log("installApk  Exception==" + e.getMessage());
        }
    }

    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().peekDecorView();
        }
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Called as the activity finishes, so the soft keyboard does not stay over the next screen.
     */
    public static void clearActivity(Activity activity) {
        try {
            hideInput(activity);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * Checked shows the password as plain text, unchecked hides it; the cursor stays at the end.
     */
    public static void bindPasswordToggle(CompoundButton toggle, final EditText editText) {
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editText.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                editText.setSelection(editText.getText().length());
            }
        });
    }

    /**
     * Adds a filter that drops whitespace (spaces, tabs, line breaks) from typed or pasted text,
     * keeping the field's other filters.
     */
    public static void addInputFilter(EditText editText) {
        InputFilter noWhitespace = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isWhitespace(c)) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(c);
                    }
                }
                // null keeps the source unchanged
                return kept;
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noWhitespace;
        editText.setFilters(filters);
    }

    public static void configureEditText(EditText editText) {
        addInputFilter(editText);
    }
}
