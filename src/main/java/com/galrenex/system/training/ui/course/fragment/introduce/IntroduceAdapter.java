/*
 * Binds the attachments of an ActivityBean into item_introduce_file rows, showing each file's
 * name, upload time and an icon chosen from the end of the name.
 */
package com.galrenex.system.training.ui.course.fragment.introduce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.ActivityBean;
import com.galrenex.portal.prd.R;

public class IntroduceAdapter extends BaseQuickAdapter<ActivityBean.DataBean.AttachmentVo, IntroduceAdapter.FileViewHolder> {

    IntroduceAdapter() {
        super(R.layout.item_introduce_file);
    }

    @Override
    protected void convert(FileViewHolder helper, ActivityBean.DataBean.AttachmentVo item) {
        // The name and upload time are set before the null check, so a row with a null name still
        // shows its time, and its icon is set to the office icon.
        String fileName = item.getFileName();
        helper.fileName.setText(fileName);
        helper.uploadTime.setText(item.getCreateTime());
        if (null == fileName) {
            helper.fileIcon.setImageResource(R.mipmap.ic_office);
            return;
        }
        // Trailing spaces would defeat the endsWith checks, so the name is trimmed first. Only the
        // local copy changes; the row already shows the untrimmed text.
        fileName = fileName.trim();
        // Checks are case-sensitive and the first match wins. "plan.docx " becomes "plan.docx" and
        // gets the word icon, while "PLAN.DOCX", "plan.xls" or "slides.pptx" match no branch and
        // get the office icon.
        if (fileName.endsWith("excel") || fileName.endsWith("xlsx")) {
            helper.fileIcon.setImageResource(R.mipmap.ic_excel);
        } else if (fileName.endsWith("pdf")) {
            helper.fileIcon.setImageResource(R.mipmap.ic_pdf);
        } else if (fileName.endsWith("ppt")) {
            helper.fileIcon.setImageResource(R.mipmap.ic_ppt);
        } else if (fileName.endsWith("word") || fileName.endsWith("docx")) {
            helper.fileIcon.setImageResource(R.mipmap.ic_word);
        } else if (fileName.endsWith("txt")) {
            helper.fileIcon.setImageResource(R.mipmap.ic_txt);
        } else if (fileName.endsWith("zip")) {
            helper.fileIcon.setImageResource(R.mipmap.ic_zip);
        } else if (fileName.endsWith("csv")) {
            helper.fileIcon.setImageResource(R.mipmap.ic_csv);
        } else if (fileName.endsWith("png") || fileName.endsWith("jpg") || fileName.endsWith("gif")) {
            helper.fileIcon.setImageResource(R.mipmap.ic_picture);
        } else {
            helper.fileIcon.setImageResource(R.mipmap.ic_office);

        }
    }

    static class FileViewHolder extends BaseViewHolder {

        private ImageView fileIcon;
        private TextView fileName, uploadTime;

        public FileViewHolder(View view) {
            super(view);
            // Registers a child click on the row's item_introduce_group view, so taps on it reach
            // the child-click listener set on the adapter.
            addOnClickListener(R.id.item_introduce_group);
            fileIcon = view.findViewById(R.id.item_introduce_file_type);
            fileName = view.findViewById(R.id.item_introduce_file_name);
            uploadTime = view.findViewById(R.id.item_introduce_file_uptime);
        }
    }


}
