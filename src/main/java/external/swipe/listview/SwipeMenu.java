/*
 * Holds the ordered menu items for one list row plus the row's view type, which SwipeMenuAdapter
 * copies from the wrapped adapter before the creator fills the menu.
 */
package external.swipe.listview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private Context context;
    private List<SwipeMenuItem> items;

    private int viewType;

    public SwipeMenu(Context context) {
        this.context = context;
        items = new ArrayList<SwipeMenuItem>();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the live list, so a caller's changes affect this menu directly.
     */
    public List<SwipeMenuItem> getItems() {
        return items;
    }

    public void addItem(SwipeMenuItem item) {
        items.add(item);
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
