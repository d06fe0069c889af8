/*
 * Adapter base that lays out optional header views, then data rows, then footer views, and can
 * show one empty view when the data list is empty. Header and footer SparseArray keys serve
 * directly as view types, data rows default to type 0 and the empty view uses 99. getItemCount,
 * getItemViewType and onCreateViewHolder must agree on this mapping. Subclasses supply row holders
 * and binding through createViewHolder and convert; header, footer and empty views are wrapped as
 * they are and never bound.
 */
package app.ui.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {
    protected List<T> data;
    protected OnItemClickListener<T> onItemClickListener;
    protected LayoutInflater inflater;
    protected int layoutRes;
    //header 和 footer 集合
    protected SparseArray<View> headerViews;
    protected SparseArray<View> footerViews;
    protected View emptyView;
    /**
     * When true, an empty list shows the headers, the empty view and the footers; when false, the
     * empty view alone.
     */
    protected boolean showEmptyView;

    public BaseRecyclerAdapter(Context context, int layoutRes) {
        inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        this.data = new ArrayList<>();
        this.headerViews = new SparseArray<>();
        this.footerViews = new SparseArray<>();
    }

    public List<T> getData() {
        return data;
    }

    public int getHeaderCount() {
        return this.headerViews.size();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        //非必要方法
    }

    @Override
    public int getItemCount() {
        int size;
        // Example: 2 headers, 1 footer, empty data and an empty view give 4 rows when
        // showEmptyView is true and 1 row when it is false. With no empty view set, empty data
        // gives the headers and footers only.
        if (emptyView == null || emptyView != null && !data.isEmpty()) {
            size = headerViews.size() + data.size() + footerViews.size();
        } else if (showEmptyView) {
            size = headerViews.size() + 1 + footerViews.size();//在有header和footer的情况下显示emptyView
        } else {
            size = 1;//只显示空界面
        }
        return size;
    }


    @Override
    public int getItemViewType(int position) {
        // In empty-view-only mode the single row is the empty view, whatever the position.
        if (emptyView != null && !showEmptyView && data.isEmpty()) {
            return 99;
        }

        if (position < headerViews.size()) {
            return headerViews.keyAt(position);
        } else {
            int dataPosition = position - headerViews.size();
            int itemViewType;
            if (data.isEmpty()) {
                if (emptyView == null) {
                    itemViewType = footerViews.keyAt(dataPosition);
                } else if (dataPosition != 0) {
                    dataPosition--;
                    itemViewType = footerViews.keyAt(dataPosition);
                } else {
                    itemViewType = 99;//空界面
                }
            } else if (dataPosition < data.size()) {
                // Subclasses receive the adapter position including headers, not the data index.
                itemViewType = getDataItemViewType(position);
            } else {
                dataPosition -= data.size();
                itemViewType = footerViews.keyAt(dataPosition);
            }
            return itemViewType;
        }
    }

    protected int getDataItemViewType(int position) {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    int k = gridManager.getSpanCount();
                    // Type 0 rows take one span. Headers, footers, the empty view and any other
                    // data type span the full row.
                    return viewType == 0 ? 1 : k;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 0 rows are bound, and the position is shifted past the headers to index the
        // data.
        if (getItemViewType(position) == 0) {
            final int finalPosition = position;
            position -= this.headerViews.size();
            final T item = this.data.get(position);
            if (null != onItemClickListener) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener gets the adapter position including headers, while convert
                        // gets the data index.
                        onItemClickListener.onItemClick(item, finalPosition);
                    }
                });
            }
            convert((VH) holder, this.data.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 99) {//空界面
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        View view;
        if ((view = headerViews.get(viewType)) != null) {
            return new RecyclerView.ViewHolder(view) {
            };
        }

        if ((view = footerViews.get(viewType)) != null) {
            return new RecyclerView.ViewHolder(view) {
            };
        }
        // Any other type inflates the row layout given at construction and passes the type on to
        // the subclass.
        view = inflater.inflate(layoutRes, parent, false);
        return createViewHolder(view, viewType);
    }

    //*****************abstract***********************************************************************************************


    protected abstract void convert(VH holder, T t, int position);

    protected abstract VH createViewHolder(View v, int viewType);


    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

}
