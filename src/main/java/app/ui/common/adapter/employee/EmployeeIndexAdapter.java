/*
 * Binds one employee per row through the convert hook of BaseRecyclerAdapter, with
 * item_employee_index as the row layout. The search key is held as state and passed to UiHelper on
 * every bind. setSearchKey only swaps the field, so rows already bound keep their old highlight
 * until they are bound again.
 */
package app.ui.common.adapter.employee;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.bean.OrgEmployeeListBean;
import com.galrenex.portal.prd.R;

import app.ui.common.UiHelper;
import app.ui.common.adapter.BaseRecyclerAdapter;

/**
 * Employee rows of a list grouped by initial (EmployeeIndexDecoration draws the group titles): the
 * avatar, the name with the search key highlighted, and the department and post.
 */
public class EmployeeIndexAdapter extends BaseRecyclerAdapter<OrgEmployeeListBean.DataBean.ListBean, EmployeeIndexAdapter.ViewHolder> {
    private final Context context;
    private String searchKey;

    public EmployeeIndexAdapter(Context context, String searchKey) {
        super(context, R.layout.item_employee_index);
        this.context = context;
        this.searchKey = searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected void convert(ViewHolder holder, OrgEmployeeListBean.DataBean.ListBean item, int position) {
        // A missing name becomes empty only for the highlight call; setAvatar below still gets the
        // raw, possibly null, name.
        String name = item.getName() != null ? item.getName() : "";
        UiHelper.highlightKeywordWithColor(searchKey, name, holder.nameView, "#1E6EFA");
        UiHelper.setAvatar(context, item.getBgIndex(), item.getAvatar(), item.getName(), holder.headText, holder.headImage);
        // The department falls back to "-", and the post is added after " | " only when present.
        // Department A with post B gives "A | B", no department with post B gives "- | B", and
        // neither gives "-".
        StringBuilder depart = new StringBuilder(TextUtils.isEmpty(item.getDeptName()) ? "-" : item.getDeptName());
        if (!TextUtils.isEmpty(item.getPostName())) {
            depart.append(" | ").append(item.getPostName());
        }
        holder.departView.setText(depart);
    }

    @Override
    protected ViewHolder createViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView headText;
        final ImageView headImage;
        final TextView nameView;
        final TextView departView;

        /**
         * Each holder looks up its four views once, so convert reuses them for every row bound to
         * this holder.
         */
        ViewHolder(View itemView) {
            super(itemView);
            headText = itemView.findViewById(R.id.item_employee_index_head_tv);
            headImage = itemView.findViewById(R.id.item_employee_index_head);
            nameView = itemView.findViewById(R.id.item_employee_index_name);
            departView = itemView.findViewById(R.id.item_employee_index_depart);
        }
    }
}
