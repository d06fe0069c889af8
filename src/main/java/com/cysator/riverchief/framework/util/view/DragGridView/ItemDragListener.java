package com.cysator.riverchief.framework.util.view.DragGridView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a list adapter does while DragItemTouchCallback drags its items.
 */
public interface ItemDragListener {

    /** The dragged item moved from one position to another; the adapter moves it in its data. */
    void onItemMove(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition);

    /** The item was picked up. */
    void onItemSelected(RecyclerView.ViewHolder viewHolder);

    /** The item was dropped. */
    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
