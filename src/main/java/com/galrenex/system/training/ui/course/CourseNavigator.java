/*
 * Chooses which screen opens for a course based on its type string. When the course cannot be
 * opened, it passes a string resource to b_2.d instead.
 */
package com.galrenex.system.training.ui.course;

import android.app.Activity;
import android.text.TextUtils;

import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.web.TrainingWebActivity;

/**
 * 设计目的：按课程类型分发跳转
 */
public class CourseNavigator {

  public static void openCourseByType(Activity activity, boolean needJump, int mHomeIndex,
      String mTrainingTitle, String mCourseId, String mCourseType, int mVersion, String mCourseCover,
      String mVideoUrlMap, String mCourseState, String mCourseCode, String mCourseTeacher,
      String mCoursedescribe, Integer mCourseNumber) {
    // 根据课程类型分发不同的打开页面
    if (!TextUtils.isEmpty(mCourseType)) {
      switch (mCourseType) {
        // Types 0, 1, 4 and 6 share one path. That path needs a non-empty mVideoUrlMap before it
        // opens the video detail screen.
        case "0":
        case "1":
        case "4":
        case "6":
          if (TextUtils.isEmpty(mVideoUrlMap)) {
            b_2.d(activity, activity.getString(R.string.no_course_resourse));
          } else {
            activity.startActivity(CourseDetailActivity.newIntentToVideo(activity,
                mCourseId,
                1,
                mTrainingTitle,
                mHomeIndex, true, mVersion, needJump));
          }
          break;

        case "2":
          // Type 2 opens the same detail screen only when mCourseNumber is present; otherwise
          // nothing happens and no message is passed to b_2.d.
          if (mCourseNumber != null) {
            activity.startActivity(CourseDetailActivity.newIntentToVideo(activity,
                mCourseId,
                1,
                mTrainingTitle,
                mHomeIndex, true, mVersion, needJump));
          }
          break;

        case "3":
          // Type 3 needs needJump true and then a non-null mCourseNumber before the web screen
          // opens. The fifth argument is false only when mCourseState is "2".
          if (needJump) {
            if (mCourseNumber != null) {
              activity.startActivity(TrainingWebActivity.startIntent(activity,
                  true,
                  needJump,
                  true,
                  !TextUtils.equals("2", mCourseState), mCourseNumber, mVersion, true, false,
                  false));
            }
          } else {
            b_2.d(activity, activity.getString(R.string.please_join_study_first));
          }
          break;

        case "5":
          b_2.d(activity, activity.getString(R.string.function_development));
          break;

        // Unrecognised types do nothing, while a null or empty type passes the
        // function_development message to b_2.d.
        default:
          break;
      }
    } else {
      b_2.d(activity, activity.getString(R.string.function_development));
    }
  }
}
