/*
 * Connects SwipeMenuAdapter's hooks to a SwipeMenuListView. Building, binding and click handling
 * each read a callback stored on the list, and each skips silently when that callback is null.
 */
package external.swipe.listview;

import android.content.Context;
import android.widget.ListAdapter;

class ListViewMenuAdapter extends SwipeMenuAdapter {
    final SwipeMenuListView listView;

    ListViewMenuAdapter(SwipeMenuListView listView, Context context, ListAdapter adapter) {
        super(context, adapter);
        this.listView = listView;
    }

    @Override
    public void createMenu(SwipeMenu menu, int position) {
        if (listView.mMenuCreator != null) {
            // The creator receives the row's data item from the wrapped adapter, not its position.
            listView.mMenuCreator.create(menu, getItem(position));
        }
    }

    @Override
    public void bindMenuView(SwipeMenuView menuView, int position) {
        if (listView.updateMenu != null) {
            listView.updateMenu.update(menuView, position);
        }
    }

    @Override
    public void onMenuItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
        // A listener that returns true leaves the menu open. If it returns false, or there is no
        // listener, the row currently being touched closes smoothly.
        boolean close = false;
        if (listView.mOnMenuItemClickListener != null) {
            close = listView.mOnMenuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
        }
        if (listView.mTouchView != null && !close) {
            listView.mTouchView.smoothCloseMenu();
        }
    }

}
