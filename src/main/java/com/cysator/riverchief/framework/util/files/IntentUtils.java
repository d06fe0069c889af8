/*
 * Static helpers that hand work to other apps through system intents, such as the dialer, SMS,
 * mail, browser, camera, pickers and Zoom. Other helpers read device facts like the Android ID,
 * time zone, brand, model and OS version. Call and SMS first ask for permission through
 * PermissionHelper and start the intent only inside its callback. Camera, document and image
 * pickers start for a result, so the calling activity gets the data in onActivityResult under the
 * StoragePaths code each one uses. The string device getters return "unknown" instead of an empty
 * value.
 */
package com.cysator.riverchief.framework.util.files;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.cysator.riverchief.framework.R;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.StoragePaths;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.cysator.riverchief.framework.util.view.ToastUtils;

import java.io.File;
import java.util.TimeZone;

//工具类 - 系统意图
public class IntentUtils {

    //tel 电话号码
    public static void callPhone(AppCompatActivity activity, String phone) {
        try {
            // The permission request is asynchronous. The dialer opens only in the callback when
            // allGranted is true; a refusal does nothing.
            PermissionHelper.requestCallPermissions(activity, true, new PermissionHelper.PermissionCallback() {
                @Override public void onResult(boolean allGranted) {
                    if (allGranted){
                        try {
                            Uri uri = Uri.parse("tel: " + phone);
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            activity.startActivity(intent);
                        } catch (Exception ex) {
                            Logger.log("callPhone  Exception==" + ex.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log("callPhone  Exception==" + e.getMessage());
        }
    }

    //复制到剪贴板
    public static boolean copyToClipboard(Activity activity, String str) {
        // getSystemService can return null; then nothing is copied and false is returned.
        ClipboardManager cm = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is only the clip's description; pasting yields str.
        ClipData mClipData = ClipData.newPlainText("Label", str);
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
            return true;
        }
        return false;
    }

    //刷新系统相册
    public static void refreshSystemAlbum(Activity activity,File file) {
        try{
            Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // A missing file returns before any broadcast. The check sits inside the try, so an
            // exception from a null file is logged as well.
            if (!file.exists()){
                return;
            }
            intent.setData(Uri.fromFile(file));
            activity.sendBroadcast(intent);
        }catch (Exception e){
            Logger.logTagged("freshSystemAlbum", e.getMessage());
        }
    }

    //系统分配给设备的id
    public static String getAndroidId(Context cxt) {
        String deviceId = "";
        try {
            // An exception or an empty result falls back to "unknown", so callers never get null
            // or an empty string.
            deviceId = Settings.System.getString(cxt.getContentResolver(), Settings.System.ANDROID_ID);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

        return TextUtils.isEmpty(deviceId)?"unknown":deviceId;
    }

    //系统时区名称
    public static String getTimeZoneName(){
        // false asks for the standard-time name even during daylight saving; SHORT asks for the
        // abbreviated form.
        String value = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        return TextUtils.isEmpty(value)?"unknown":value;
    }

    //设备品牌
    public static String getDeviceBrand(){
        String brand = Build.BRAND;
        return TextUtils.isEmpty(brand)?"unknown":brand;
    }

    //设备型号
    public static String getDeviceModel(){
        String model = Build.MODEL;
        return TextUtils.isEmpty(model)?"unknown":model;
    }

    //系统版本号
    public static String getOsVersion(){
        String osVersion = Build.VERSION.RELEASE;
        return TextUtils.isEmpty(osVersion)?"unknown":osVersion;
    }

    //是否有内存卡
    public static boolean isSdCardMounted(){
        // Only MEDIA_MOUNTED counts; a read-only mount reports MEDIA_MOUNTED_READ_ONLY and gives
        // false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)? true:false;
    }

    //基于默认浏览器 - 打开网页
    public static void openBrowser(Activity activity,String url){
        try{
            // A bad url or no app able to view it ends in the catch and is only logged, so the
            // user sees nothing.
            Uri uri = Uri.parse(url);
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            activity.startActivity(intent);
        }catch (Exception e){
            Logger.log(e.getMessage());
        }
    }

    /* 打开网页后结束进程 */
    public static void openUrlThenExit(Activity activity, String url) {
        // finish and killProcess run right after the browser intent is sent, ending this app's
        // process. openBrowser catches its own exceptions, so the exit happens even when no
        // browser opened.
        openBrowser(activity, url);
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void openCamera(Activity activity, String tmpFile) {
        // Without mounted external storage the camera is never started; a two-second toast is
        // shown instead.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //存在存储卡时才调用相机
        if (isSdCardMounted()) {
            //创建暂存文件夹
            File dir = new File(StoragePaths.PHOTO_DIR);
            if (!dir.exists()) {
                // The result of mkdirs is only logged, so a failure does not stop the camera from
                // starting.
                Logger.log("mkdirs ==" + dir.mkdirs() + "  路径==" + StoragePaths.PHOTO_DIR);
            }

            File file = new File(tmpFile);
            if (Build.VERSION.SDK_INT >= 24) {
                Uri cameraUri =  FileProvider.getUriForFile(activity.getApplicationContext(),
                        DateUtils.getPackageName(activity)+".fileprovider", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            intent.putExtra("autofocus", true); // 自动对焦
            intent.putExtra("fullScreen", false);
            // The camera writes the photo to tmpFile. The caller matches StoragePaths.MAX_THREADS
            // in onActivityResult and reads that file.
            activity.startActivityForResult(intent, StoragePaths.MAX_THREADS);
        } else {
            //请检查sd存储卡
            ToastUtils.getInstance().showMessageAt(activity, 2 * 1000, activity.getString(R.string.sdcard_abnormailly));
        }
    }

    public static void pickDocument(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf", "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/x-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "text/plain", "application/zip", "application/rar"
        });
        // The chosen document comes back under StoragePaths.REQUEST_CODE.
        activity.startActivityForResult(intent, StoragePaths.REQUEST_CODE);
    }

    public static void joinZoomMeeting(Activity activity, String meetingId, String password) {
        try {
            // Spaces are stripped first, so "123 456 789" becomes "123456789".
            String id = meetingId.replace(" ", "");
            Intent zoomIntent;
            if (TextUtils.isEmpty(password) && (id.contains("(") || id.contains("（") || id.contains("*") || id.contains("/") || id.contains("-"))) {
                id = id.replace(")", "").replace("）", "").replace("（", "&").replace("(", "&").replace("*", "&").replace("/", "&").replace("-", "&");
                if (id.contains("&")) {
                    String[] split = id.split("&");
                    id = split[0];
                    password = split[1];
                }
                zoomIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(String.format("zoomus://join?action=join&confno=%s%s", id, TextUtils.isEmpty(password) ? "" : "&pwd=" + password))
                );
            } else {
                // In every other case, including whenever a password is passed in, the link only
                // carries action=join, with no meeting number or password.
                zoomIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("zoomus://join?action=join")
                );
            }
            // The password is masked as *** in the log.
            Logger.log("zoomId==" + id + "  password==" + (TextUtils.isEmpty(password) ? "" : "***"));
            // resolveActivity returns null when no installed app handles the zoomus link. The user
            // then gets a short toast instead of an ActivityNotFoundException.
            if (zoomIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(zoomIntent);
            } else {
                Toast.makeText(activity, activity.getString(R.string.please_install_zoom), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    public static void pickImage(Activity activity) {
        // ACTION_PICK on the external images collection; the result comes back under
        // StoragePaths.MAX_PAGE_SIZE.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, StoragePaths.MAX_PAGE_SIZE);
    }

    public static void sendEmail(AppCompatActivity activity,String toEmail){
        // Any exception, such as ActivityNotFoundException when no app handles mailto, passes the
        // no_email_app text to b_2.d and is logged.
        try {
            Uri uri = Uri.parse("mailto: " + toEmail);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            activity.startActivity(intent);
        }catch (Exception e){
            com.maning.mndialoglibrary.b_2.d(activity, activity.getString(R.string.no_email_app));
            Logger.log("sendEmail  Exception==" + e.getMessage());
        }
    }

    public static void sendSms(AppCompatActivity activity, String phone) {
        try {
            // Same flow as callPhone: the SMS screen opens only after every requested SMS
            // permission is granted.
            PermissionHelper.requestSmsPermissions(activity, true, new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean allGranted) {
                    if (allGranted){
                        try {
                            // An smsto: URI without a body opens a compose screen addressed to
                            // phone.
                            Uri uri = Uri.parse("smsto:" + phone);
                            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                            activity.startActivity(intent);
                        } catch (Exception ex) {
                            Logger.log("callPhone  Exception==" + ex.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log("sendSMS  Exception==" + e.getMessage());
        }
    }

    /**
     * 震动
     *
     * @param context
     */
    public static void vibrate(Context context) {
        try {
            // Vibrates for 200 ms. A null service skips it, and exceptions are only logged.
            Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vib != null) {
                vib.vibrate(200);
            }
        } catch (Exception ex) {
            Logger.log(ex.getMessage());
        }
    }
}
