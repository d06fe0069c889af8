package com.cysator.riverchief.framework.util.view.DragGridView;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * The ItemTouchHelper that runs a DragItemTouchCallback on a RecyclerView (attachToRecyclerView).
 */
public class DragItemTouchHelper extends ItemTouchHelper {

    public DragItemTouchHelper(DragItemTouchCallback callback) {
        super(callback);
    }
}
