package com.cysator.riverchief.framework.util.files;

import android.app.Activity;
import android.content.res.Resources;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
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
import java.util.Calendar;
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
     * Adds a filter that drops emoji (pictographs, their skin tones, joiners and variation
     * selectors) from typed or pasted text, keeping spaces, line breaks and the field's other
     * filters: names, passwords and feedback texts keep every other character.
     */
    public static void addInputFilter(EditText editText) {
        InputFilter noEmoji = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; ) {
                    int c = Character.codePointAt(source, i);
                    int next = i + Character.charCount(c);
                    if ((Character.getType(c) == Character.OTHER_SYMBOL && c >= 0x2600 && c <= 0x2BFF) || c == 0x200D || c == 0xFE0F
                            || (Character.isSupplementaryCodePoint(c) && !Character.isLetterOrDigit(c))) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(source, i, next);
                    }
                    i = next;
                }
                // null keeps the source unchanged
                return kept;
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noEmoji;
        editText.setFilters(filters);
    }

    // ---- dates ----

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    /**
     * Rewrites a date from one pattern into another, e.g. "2024-03-05 08:30:00" with
     * "yyyy-MM-dd HH:mm:ss" → "HH:mm" gives "08:30". Text that does not match the source pattern is
     * returned unchanged.
     */
    public static String convertFormat(String date, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        try {
            Date parsed = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date);
            return parsed != null ? formatDate(parsed, toPattern) : date;
        } catch (ParseException e) {
            Logger.log(e.getMessage());
            return date;
        }
    }

    public static String formatDate(String date, String fromPattern, String toPattern) {
        return convertFormat(date, fromPattern, toPattern);
    }

    /**
     * The day dayOffset days before today, e.g. 1 is yesterday and -1 tomorrow.
     */
    public static String getLastDays(int dayOffset, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -dayOffset);
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * Monday of the week weekOffset weeks before the current one (0 is this week).
     */
    public static String formatDayOffset(int weekOffset, String pattern) {
        return formatDate(weekStart(weekOffset).getTime(), pattern);
    }

    /**
     * Sunday of the week weekOffset weeks before the current one (0 is this week).
     */
    public static String formatDayOffsetEnd(int weekOffset, String pattern) {
        Calendar calendar = weekStart(weekOffset);
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return formatDate(calendar.getTime(), pattern);
    }

    private static Calendar weekStart(int weekOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int daysFromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -daysFromMonday - 7 * weekOffset);
        return calendar;
    }

    /**
     * How many weeks before the current week the given date's week lies (0 for this week).
     */
    public static int parseDayIndex(String date, String pattern) throws ParseException {
        Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        Calendar day = Calendar.getInstance();
        day.setTime(parsed);
        int daysFromMonday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        day.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
        Calendar current = weekStart(0);
        long days = Math.round((startOfDay(current) - startOfDay(day)) / 86400000d);
        return (int) (days / 7);
    }

    private static long startOfDay(Calendar calendar) {
        Calendar copy = (Calendar) calendar.clone();
        copy.set(Calendar.HOUR_OF_DAY, 0);
        copy.set(Calendar.MINUTE, 0);
        copy.set(Calendar.SECOND, 0);
        copy.set(Calendar.MILLISECOND, 0);
        return copy.getTimeInMillis();
    }

    /**
     * The month monthOffset months before the current one (0 is this month), e.g. with "yyyy.MM".
     */
    public static String formatMonthOffset(int monthOffset, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -monthOffset);
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * How many months before the current month the given date lies (0 for this month); the
     * inverse of formatMonthOffset.
     */
    public static int parseMonthIndex(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            if (parsed == null) {
                return 0;
            }
            Calendar month = Calendar.getInstance();
            month.setTime(parsed);
            Calendar current = Calendar.getInstance();
            return (current.get(Calendar.YEAR) - month.get(Calendar.YEAR)) * 12
                    + current.get(Calendar.MONTH) - month.get(Calendar.MONTH);
        } catch (ParseException e) {
            Logger.log(e.getMessage());
            return 0;
        }
    }

    /**
     * First (start true) or last day of the month formatted with the pattern, which may carry a
     * fixed time such as "yyyy-MM-dd 00:00:00" or "yyyy-MM-dd 23:59:59". month is 1-based.
     */
    public static String buildMonthDate(boolean start, int year, int month, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        if (!start) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * Month bounds as "yyyy-MM-dd 00:00:00" (first day) or "yyyy-MM-dd 23:59:59" (last day).
     */
    public static String getMonthBoundary(boolean start, int year, int month) {
        return buildMonthDate(start, year, month, start ? "yyyy-MM-dd 00:00:00" : "yyyy-MM-dd 23:59:59");
    }

    /**
     * A duration in seconds as "mm:ss", or "HH:mm:ss" from one hour on; text that is not a number
     * is returned unchanged.
     */
    public static String formatDuration(String seconds, Context context) {
        long total;
        try {
            total = (long) Double.parseDouble(seconds);
        } catch (NumberFormatException e) {
            return seconds;
        }
        long hours = total / 3600;
        long minutes = total % 3600 / 60;
        long secs = total % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    // ---- numbers ----

    /**
     * A score with one decimal, e.g. 4.5 → "4.5"; null gives "0.0".
     */
    public static String formatFloat(Float value) {
        return String.format(Locale.getDefault(), "%.1f", value != null ? value : 0f);
    }

    /**
     * The number in the text, or 0 when it is empty or not a number.
     */
    public static int parseInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            Logger.log(e.getMessage());
            return 0;
        }
    }

    // ---- screen ----

    public static int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    // ---- app and device ----

    public static String getAppVersionName() {
        Context context = AppContextHolder.getContext();
        return context != null ? getVersionName(context) : "";
    }

    /**
     * True when the GPS or the network location provider is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.log("openLocationSettings  Exception==" + e.getMessage());
        }
    }

    // ---- text ----

    public static boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    public static boolean isLetter(String text) {
        return !TextUtils.isEmpty(text) && isLetter(text.charAt(0));
    }

    /**
     * Printable ASCII without spaces, with at least one letter and one digit.
     */
    public static boolean isValidPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c <= ' ' || c > '~') {
                return false;
            }
            if (isLetter(c)) {
                letter = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            }
        }
        return letter && digit;
    }

    /**
     * 8 to 20 characters that do not contain the user name (case ignored).
     */
    public static boolean isPasswordAllowed(String userName, String password) {
        if (password == null || password.length() < 8 || password.length() > 20) {
            return false;
        }
        return TextUtils.isEmpty(userName)
                || !password.toLowerCase(Locale.ROOT).contains(userName.toLowerCase(Locale.ROOT));
    }

    // ---- soft keyboard and input fields ----

    public static void showSoftInput(Activity activity, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The keyboard's done or send key closes the keyboard.
     */
    public static void setupKeyboardAction(final Activity activity, EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideInput(activity);
                    return true;
                }
                return false;
            }
        });
    }
}
