/*
 * Turns scanned text into a course detail screen. It rejects text starting with "http" and JSON
 * without an "id" key. Otherwise it opens CourseDetailActivity with the integer "id".
 */
package com.galrenex.system.training.ui.main;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.util.Set;

//处理扫码结果
class ScanResultHandler {
    static void handleScanResult(Activity activity, String scanResult) {
        // The prefix check also catches "https" text.
        if(scanResult.startsWith("http")) {
            b_2.d(activity, activity.getString(R.string.cannot_be_recognized));
            return;
        }
        // Text that is not JSON makes this parse throw, which the caller in MainActivity catches
        // and logs.
        JSONObject jsonObject = JSONObject.parseObject(scanResult);

        Set keys = jsonObject.keySet();
        // Only the key "id" is required. For example, {"bizId":"7"} is rejected even though bizId
        // is present.
        if (jsonObject.size() <= 0 || !keys.contains("id")) {
            b_2.d(activity, activity.getString(R.string.cannot_be_recognized));
            return;
        }
        String id = jsonObject.getString("bizId");
        String idType = jsonObject.getString("type");
        String bizType = jsonObject.getString("bizType");//FROM_TRAINING_COURSE_TEST_PAPER FROM_TRAINING_APPLY
        // 识别的业务类型与类型目前不影响跳转
        switch (bizType == null ? "" : bizType){
            case "FROM_TRAINING_APPLY":
                break;
            case "FROM_TRAINING_COURSE_PRACTICE":
                break;
            case "FROM_TRAINING_COURSE_TEST_PAPER":
                break;
            default:
                break;
        }


        // The null guard avoids a NullPointerException, since switching on a null String throws.
        switch (idType == null ? "" : idType) {
            case "quest":
                break;
            case "exam":
                break;
            default:
                break;
        }
        // Only "id" reaches the new screen; the other arguments are fixed. For example,
        // {"id":12,"type":"exam"} opens with 12.
        activity.startActivity(CourseDetailActivity.newIntent(activity, "", 0, "", jsonObject.getIntValue("id")));
    }
}
