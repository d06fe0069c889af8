/*
 * Requests groups of runtime permissions through PermissionX and reduces each outcome to one
 * boolean for a PermissionCallback; hasLocationPermissions checks the location group without
 * asking. Every request method follows the same chain: build the request from an activity or
 * fragment, answer explainable denials with a rationale dialog, show a settings dialog for
 * permanently denied ones only when isShowForwardToSettingsDialog is true, then report. On denial
 * the matching message string is first passed to b_2.c, and the callback always receives false
 * afterwards.
 */
package com.cysator.riverchief.framework.util.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cysator.riverchief.framework.R;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.maning.mndialoglibrary.b_2;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

public class PermissionHelper {

    /**
     * Receives true only when every requested permission was granted.
     */
    public interface PermissionCallback {
        void onResult(boolean result);
    }

    /**
     * Synchronous check of the same three permissions the location requests ask for, including
     * READ_PHONE_STATE; no dialog is shown.
     */
    public static boolean hasLocationPermissions(Context context) {
        // Below API 23 permissions are granted at install, so the check is skipped and true is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE
            };
            // Returns false at the first missing permission, e.g. when fine location is denied and
            // coarse is granted.
            for (String perm : perms) {
                if (context.checkCallingOrSelfPermission(perm)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Fragment-hosted counterpart of requestLocationPermissions; dialog strings are read through
     * the fragment's activity.
     */
    public static void requestLocationPermissionsFromFragment(final Fragment hostFragment, boolean isShowForwardToSettingsDialog, final PermissionCallback callback){
        PermissionBuilder permissionBuilder = PermissionX.init(hostFragment)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE);
        // The callbacks are registered before request, which starts the flow; PermissionX invokes
        // them while the request runs and calls RequestCallback with the final outcome.
        permissionBuilder.onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                // Rationale dialog arguments: the message, then the positive and negative button
                // labels; accepting it lets PermissionX ask again for the permissions in
                // deniedList.
                scope.showRequestReasonDialog(deniedList,
                        DateUtils.getString(hostFragment.getActivity(),R.string.please_open_gps_permission),
                        DateUtils.getString(hostFragment.getActivity(),R.string.open_gps_permission), DateUtils.getString(hostFragment.getActivity(),R.string.close_gps_permission));
            }
        }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
                // With the flag false nothing is offered here, so permissions the user blocked
                // permanently are left denied and the result follows.
                if (isShowForwardToSettingsDialog){
                    forwardScope.showForwardToSettingsDialog(deniedList,
                            DateUtils.getString(hostFragment.getActivity(),R.string.please_open_gps_permission),
                            DateUtils.getString(hostFragment.getActivity(),R.string.open_gps_permission));
                }
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                // allGranted is false on any partial grant, e.g. coarse location without fine, so
                // callers never learn which permission failed.
                if (allGranted){
                    callback.onResult(true);
                }else {
                    // A detached fragment has no context, so the message is skipped, but the
                    // callback still reports false.
                    if(hostFragment!=null && hostFragment.getContext()!=null) {
                        b_2.c(hostFragment.getContext(), DateUtils.getString(hostFragment.getActivity(), R.string.please_open_gps_permission));
                    }
                    callback.onResult(false);
                }
            }
        });
    }

    public static void requestLocationPermissions(final AppCompatActivity hostActivity, boolean isShowForwardToSettingsDialog, final PermissionCallback callback){
        // PermissionX.init ties the request to this activity; the method returns before the user
        // answers, so work that depends on the grant belongs in the callback.
        PermissionBuilder permissionBuilder = PermissionX.init(hostActivity)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE);
        permissionBuilder.onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                // Rationale and settings texts come from the activity; the same open and close
                // labels serve every permission group in this class.
                scope.showRequestReasonDialog(deniedList,
                        DateUtils.getString(hostActivity,R.string.please_open_gps_permission),
                        DateUtils.getString(hostActivity,R.string.open_gps_permission), DateUtils.getString(hostActivity,R.string.close_gps_permission));
            }
        }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
                if (isShowForwardToSettingsDialog){
                    // The settings dialog gets only a message and a positive label; no negative
                    // text is passed.
                    forwardScope.showForwardToSettingsDialog(deniedList,
                            DateUtils.getString(hostActivity,R.string.please_open_gps_permission),
                            DateUtils.getString(hostActivity,R.string.open_gps_permission));
                }
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted){
                    callback.onResult(true);
                }else {
                    // Unlike the fragment version, the message is shown without checking the host
                    // first.
                    b_2.c(hostActivity, DateUtils.getString(hostActivity,R.string.please_open_gps_permission));
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * Asks for the camera together with read and write storage. True needs all three, so a granted
     * camera with storage denied still reports false.
     */
    public static void requestCameraPermissions(final AppCompatActivity hostActivity, boolean isShowForwardToSettingsDialog, final PermissionCallback callback){
        PermissionBuilder permissionBuilder = PermissionX.init(hostActivity)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionBuilder.onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                // The camera rationale reuses the location dialog's open and close button labels.
                scope.showRequestReasonDialog(deniedList,
                        DateUtils.getString(hostActivity,R.string.please_open_camera_permission),
                        DateUtils.getString(hostActivity,R.string.open_gps_permission), DateUtils.getString(hostActivity,R.string.close_gps_permission));
            }
        }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
                if (isShowForwardToSettingsDialog){
                    forwardScope.showForwardToSettingsDialog(deniedList,
                            DateUtils.getString(hostActivity,R.string.please_open_camera_permission),
                            DateUtils.getString(hostActivity,R.string.open_gps_permission));
                }
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted){
                    callback.onResult(true);
                }else {
                    // The camera denial text is shown whether the camera or a storage permission
                    // was the one refused.
                    b_2.c(hostActivity, DateUtils.getString(hostActivity,R.string.please_open_camera_permission));
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * Fragment-hosted request for read and write external storage, using the read/write message
     * for the rationale, the settings dialog and the denial.
     */
    public static void requestStoragePermissionsFromFragment(final Fragment hostFragment, boolean isShowForwardToSettingsDialog, final PermissionCallback callback){
        PermissionBuilder permissionBuilder = PermissionX.init(hostFragment)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionBuilder.onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                scope.showRequestReasonDialog(deniedList,
                        DateUtils.getString(hostFragment.getActivity(),R.string.please_open_read_write_permission),
                        DateUtils.getString(hostFragment.getActivity(),R.string.open_gps_permission), DateUtils.getString(hostFragment.getActivity(),R.string.close_gps_permission));
            }
        }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
                if (isShowForwardToSettingsDialog){
                    forwardScope.showForwardToSettingsDialog(deniedList,
                            DateUtils.getString(hostFragment.getActivity(),R.string.please_open_read_write_permission),
                            DateUtils.getString(hostFragment.getActivity(),R.string.open_gps_permission));
                }
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted){
                    callback.onResult(true);
                }else {
                    if(hostFragment!=null && hostFragment.getContext()!=null) {
                        b_2.c(hostFragment.getContext(), DateUtils.getString(hostFragment.getActivity(), R.string.please_open_read_write_permission));
                    }
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * Activity version of the storage request; the denial message is shown unconditionally.
     */
    public static void requestStoragePermissions(final AppCompatActivity hostActivity, boolean isShowForwardToSettingsDialog, final PermissionCallback callback){
        PermissionBuilder permissionBuilder = PermissionX.init(hostActivity)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionBuilder.onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                scope.showRequestReasonDialog(deniedList,
                        DateUtils.getString(hostActivity,R.string.please_open_read_write_permission),
                        DateUtils.getString(hostActivity,R.string.open_gps_permission), DateUtils.getString(hostActivity,R.string.close_gps_permission));
            }
        }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
                if (isShowForwardToSettingsDialog){
                    forwardScope.showForwardToSettingsDialog(deniedList,
                            DateUtils.getString(hostActivity,R.string.please_open_read_write_permission),
                            DateUtils.getString(hostActivity,R.string.open_gps_permission));
                }
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                // Same two permissions as the fragment version, so both entry points report alike.
                if (allGranted){
                    callback.onResult(true);
                }else {
                    b_2.c(hostActivity, DateUtils.getString(hostActivity,R.string.please_open_read_write_permission));
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * Single-permission request for CALL_PHONE, so allGranted reflects only that one permission.
     */
    public static void requestCallPermissions(final AppCompatActivity hostActivity, boolean isShowForwardToSettingsDialog, final PermissionCallback callback){
        PermissionBuilder permissionBuilder = PermissionX.init(hostActivity)
                .permissions(Manifest.permission.CALL_PHONE);
        permissionBuilder.onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                scope.showRequestReasonDialog(deniedList,
                        DateUtils.getString(hostActivity,R.string.please_open_call_privileged),
                        DateUtils.getString(hostActivity,R.string.open_gps_permission), DateUtils.getString(hostActivity,R.string.close_gps_permission));
            }
        }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
                if (isShowForwardToSettingsDialog){
                    forwardScope.showForwardToSettingsDialog(deniedList,
                            DateUtils.getString(hostActivity,R.string.please_open_call_privileged),
                            DateUtils.getString(hostActivity,R.string.open_gps_permission));
                }
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                // True means CALL_PHONE is granted; false follows either a plain or a permanent
                // denial.
                if (allGranted){
                    callback.onResult(true);
                }else {
                    b_2.c(hostActivity, DateUtils.getString(hostActivity,R.string.please_open_call_privileged));
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * Requests SEND_SMS alone, and uses the call-permission string for the rationale, the settings
     * dialog and the denial message.
     */
    public static void requestSmsPermissions(final AppCompatActivity hostActivity, boolean isShowForwardToSettingsDialog, final PermissionCallback callback){
        PermissionBuilder permissionBuilder = PermissionX.init(hostActivity)
                .permissions(Manifest.permission.SEND_SMS);
        permissionBuilder.onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                scope.showRequestReasonDialog(deniedList,
                        DateUtils.getString(hostActivity,R.string.please_open_call_privileged),
                        DateUtils.getString(hostActivity,R.string.open_gps_permission), DateUtils.getString(hostActivity,R.string.close_gps_permission));
            }
        }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
                if (isShowForwardToSettingsDialog){
                    forwardScope.showForwardToSettingsDialog(deniedList,
                            DateUtils.getString(hostActivity,R.string.please_open_call_privileged),
                            DateUtils.getString(hostActivity,R.string.open_gps_permission));
                }
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted){
                    callback.onResult(true);
                }else {
                    b_2.c(hostActivity, DateUtils.getString(hostActivity,R.string.please_open_call_privileged));
                    callback.onResult(false);
                }
            }
        });
    }

}
