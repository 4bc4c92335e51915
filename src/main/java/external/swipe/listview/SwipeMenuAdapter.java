/*
 * Wraps a plain ListAdapter so each row can carry a swipe menu. Every data and observer call
 * passes straight through, while getView wraps the wrapped adapter's row in a SwipeMenuLayout
 * holding a SwipeMenuView. New rows get their menu built once through createMenu, and recycled
 * rows keep that menu and are only rebound through bindMenuView. Clicks on menu items come back
 * through onMenuItemClick.
 */
package external.swipe.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.sellelor.uc.R;

/**
 * SwipeMenu listview adapter
 */
public class SwipeMenuAdapter implements WrapperListAdapter, SwipeMenuView.OnSwipeItemClickListener {

    private ListAdapter adapter;
    private Context context;

    /**
     * When true, rows whose content view is disabled are still wrapped and can swipe.
     */
    private boolean swipeEnabled;

    public SwipeMenuAdapter(Context context, ListAdapter adapter) {
        this.adapter = adapter;
        this.context = context;
    }

    public SwipeMenuAdapter setSwipeEnabled(boolean enable) {
        swipeEnabled = enable;
        return this;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout = null;
        // This is a new row. The menu is built only on this path, so createMenu runs once per
        // created view rather than once per position.
        if (convertView == null) {
            View contentView = adapter.getView(position, convertView, parent); // create
            SwipeMenu menu = new SwipeMenu(context);
            menu.setViewType(adapter.getItemViewType(position));
            createMenu(menu, position);

            // The parent must be a SwipeMenuListView, because its interpolators drive the open and
            // close animations.
            SwipeMenuListView listView = (SwipeMenuListView) parent;
            SwipeMenuView menuView = new SwipeMenuView(menu, listView);
            menuView.setOnSwipeItemClickListener(this);
            View headView = contentView.findViewById(R.id.swipe_item_head);
            View bodyView = contentView.findViewById(R.id.swipe_item_body);
            // If the row layout has both a head and a body view, only the body is wrapped to
            // slide. Otherwise the whole content view is wrapped.
            if (null != headView && null != bodyView) {
                layout = new SwipeMenuLayout(bodyView, menuView,
                    listView.getCloseInterpolator(), listView.getOpenInterpolator());
            } else {
                if (contentView.isEnabled() || swipeEnabled) {
                    layout = new SwipeMenuLayout(contentView, menuView,
                        listView.getCloseInterpolator(), listView.getOpenInterpolator());
                } else {
                    // A disabled row is returned bare, with no menu, unless swipeEnabled is set.
                    return contentView;
                }
            }

            layout.setPosition(position);

        } else {
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                // A recycled row may have been left open, so it is closed before it shows a
                // different position.
                layout.closeMenu();
                layout.setPosition(position);
                // The existing content view is rebound in place, and the view the adapter returns
                // is ignored.
                adapter.getView(position, layout.getContentView(), parent); // rebind
            } else {
                // A view that was returned bare stays bare when it is reused.
                return adapter.getView(position, convertView, parent);
            }
        }
        SwipeMenuView menuView = layout.getMenuView();
        // This runs for new and recycled rows alike, so per-position menu state belongs in
        // bindMenuView.
        bindMenuView(menuView, position);

        return layout;
    }

    /**
     * The base version throws, so calling getView on a new row needs a subclass that overrides
     * this method, as ListViewMenuAdapter does.
     */
    public void createMenu(SwipeMenu menu, int position) {
        throw new NullPointerException();
    }

    public void bindMenuView(SwipeMenuView _menuView, int position) {
        throw new NullPointerException();
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public int getItemViewType(int position) {
        // Passing view types through means a recycled layout only returns to rows of the same
        // type, and its menu was built for that type.
        return adapter.getItemViewType(position);
    }

    /**
     * Empty in the base class; ListViewMenuAdapter overrides it.
     */
    @Override
    public void onMenuItemClick(SwipeMenuView view, SwipeMenu menu, int index) {

    }

}
