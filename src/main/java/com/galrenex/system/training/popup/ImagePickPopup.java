package com.galrenex.system.training.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.feedback.creat.FeedBackCreatPickImgAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Input bar for a question or reply: a text, up to three pictures and a send button. The
 * question and reply ids only decide the hint; the caller keeps the target.
 */
public class ImagePickPopup extends PopupWindow {

    private static final int MAX_IMAGES = 3;

    private final Activity activity;
    private final EditText editText;
    private final FeedBackCreatPickImgAdapter adapter;
    private final List<FeedBackCreatPickImgAdapter.PickImgItem> items = new ArrayList<>();

    public ImagePickPopup(Activity activity, ImagePickCallback callback) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_image_pick, null);
        editText = view.findViewById(R.id.popu_image_pick_edit);
        RecyclerView imageList = view.findViewById(R.id.popu_image_pick_imgs);
        TextView send = view.findViewById(R.id.popu_image_pick_send);
        adapter = new FeedBackCreatPickImgAdapter();
        imageList.setLayoutManager(new GridLayoutManager(activity, 4));
        imageList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, v, position) -> {
            FeedBackCreatPickImgAdapter.PickImgItem item = items.get(position);
            if (item.isAddButton()) {
                callback.onAddImages();
            } else {
                callback.onImageAction(v.getId() == R.id.item_feedback_delect, position);
            }
        });
        send.setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            callback.onSubmit(text);
        });
        updateImages(new ArrayList<>());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Opens the bar at the bottom. A non-empty name is shown as "Reply name" in the hint.
     */
    public void show(String questionId, String replyId, String name, View parent) {
        editText.setHint(TextUtils.isEmpty(name) ? "" : activity.getString(R.string.reply) + " " + name);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the picked pictures, plus the add tile while fewer than three are picked.
     */
    public void updateImages(List<FeedBackCreatPickImgAdapter.PickImgItem> images) {
        items.clear();
        items.addAll(images);
        if (items.size() < MAX_IMAGES) {
            items.add(new FeedBackCreatPickImgAdapter.PickImgItem(true, false));
        }
        adapter.setNewData(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the text and the pictures after a send.
     */
    public void reset() {
        editText.setText("");
        updateImages(new ArrayList<>());
        dismiss();
    }

    public interface ImagePickCallback {
        void onSubmit(String content);

        void onImageAction(boolean isClosed, int position);

        void onAddImages();
    }
}
