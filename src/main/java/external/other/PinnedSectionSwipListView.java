package external.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import external.swipe.listview.SwipeMenuListView;

/**
 * A list with swipe menus whose section rows (those of the view types the adapter names pinned) stay at the top while
 * their section scrolls: each time another section comes to the top, the listener is told its position.
 */
public class PinnedSectionSwipListView extends SwipeMenuListView {

    /** An adapter that names the view types of its section rows. */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /** Told the position of the section row that now stands at the top. */
    public interface OnPinnedSectionCreatedListener {
        void onPinnedSectionCreated(int position);
    }

    private OnPinnedSectionCreatedListener pinnedSectionListener;
    private OnScrollListener userScrollListener;
    private int pinnedPosition = -1;

    public PinnedSectionSwipListView(Context context) {
        super(context);
        init();
    }

    public PinnedSectionSwipListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (userScrollListener != null) {
                    userScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (userScrollListener != null) {
                    userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                updatePinnedSection(firstVisibleItem);
            }
        });
    }

    public void setOnPinnedSectionCreatedListener(OnPinnedSectionCreatedListener listener) {
        this.pinnedSectionListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.userScrollListener = listener;
    }

    /** The section row at or above the first visible row, reported when it changes. */
    private void updatePinnedSection(int firstVisibleItem) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || pinnedSectionListener == null) {
            return;
        }
        PinnedSectionListAdapter pinnedAdapter = pinnedAdapterOf(adapter);
        if (pinnedAdapter == null) {
            return;
        }
        for (int position = Math.min(firstVisibleItem, adapter.getCount() - 1); position >= 0; position--) {
            if (pinnedAdapter.isItemViewTypePinned(adapter.getItemViewType(position))) {
                if (position != pinnedPosition) {
                    pinnedPosition = position;
                    pinnedSectionListener.onPinnedSectionCreated(position);
                }
                return;
            }
        }
    }

    /** The adapter itself, or the one inside the header and swipe-menu wrappers, when it names its sections. */
    private static PinnedSectionListAdapter pinnedAdapterOf(ListAdapter adapter) {
        while (!(adapter instanceof PinnedSectionListAdapter) && adapter instanceof android.widget.WrapperListAdapter) {
            adapter = ((android.widget.WrapperListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }
}
