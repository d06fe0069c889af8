/*
 * Binds TeacherInfo items into item_teacher rows: a round avatar loaded through GlideImageLoader
 * with a placeholder chosen by gender, a name line with an optional title in brackets, and a level
 * name. TeacherInfo is a plain holder filled once by its constructor.
 */
package com.galrenex.system.training.ui.course.fragment.introduce;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.galrenex.portal.prd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherItemAdapter extends BaseQuickAdapter<TeacherItemAdapter.TeacherInfo, TeacherItemAdapter.TeacherViewHolder> {

    /**
     * Used only as the image loader's context. If it is null the avatar is never loaded, and the
     * row keeps whatever image its reused holder showed last.
     */
    private Activity activity;

    public TeacherItemAdapter(Activity activity) {
        super(R.layout.item_teacher);
        this.activity=activity;
    }

    @Override
    protected void convert(TeacherViewHolder helper, TeacherInfo item) {
        if(null!=activity){
            String gender=item.getGender();
            // Only the exact string "FEMALE" selects the female placeholder; "female", null or any
            // other value gets the male one.
            new GlideImageLoader().displayImage(activity, item.getAvatarUrl(), helper.avatarImage,"FEMALE".equals(gender)? R.mipmap.teacher_head_female:R.mipmap.teacher_head_male);
        }


        // For name "Li" and title "Lecturer" the text is "Li(Lecturer)"; with a null or empty
        // title it is just "Li". A null name is appended by StringBuffer as the text "null".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(item.getName());
        String title =item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            stringBuffer.append("(").append(title).append(")");
        }
        helper.nameText.setText(stringBuffer);
        helper.levelText.setText(item.getLevelName());
    }

    public static class TeacherInfo {

        private String avatarUrl, name, levelName, title,gender;

        /**
         * The argument order differs from the field order: title comes before gender and levelName
         * is last, so callers must pass the values in this order.
         */
        public TeacherInfo(String avatarUrl, String name, String title, String gender,String levelName) {
            this.avatarUrl = avatarUrl;
            this.name = name;
            this.title = title;
            this.gender = gender;
            this.levelName=levelName;
        }

        String getGender(){
            return gender;
        }

        String getAvatarUrl() {
            return avatarUrl;
        }


        String getName() {
            return name;
        }

        String getLevelName() {
            return levelName;
        }

        String getTitle() {
            return title;
        }
    }

    static class TeacherViewHolder extends BaseViewHolder {
        private CircleImageView avatarImage;
        private TextView nameText, levelText;

        public TeacherViewHolder(View view) {
            super(view);
            avatarImage = view.findViewById(R.id.item_teacher_head);
            nameText = view.findViewById(R.id.item_teacher_name);
            levelText = view.findViewById(R.id.item_teacher_leveel_name);
        }
    }
}
