package external.swipe.listview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The buttons a list row shows when swiped open: one child per menu item, each an icon above an optional title, in
 * the item's background and width. A click on an item is reported with the row's position.
 */
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    /** Told when one of the menu's items is clicked. */
    public interface OnSwipeItemClickListener {
        void onMenuItemClick(SwipeMenuView view, SwipeMenu menu, int index);
    }

    private final SwipeMenu menu;
    private OnSwipeItemClickListener onItemClickListener;
    private int position;

    public SwipeMenuView(SwipeMenu menu, SwipeMenuListView listView) {
        super(menu.getContext());
        this.menu = menu;
        List<SwipeMenuItem> items = menu.getItems();
        for (int i = 0; i < items.size(); i++) {
            addItem(items.get(i), i);
        }
    }

    private void addItem(SwipeMenuItem item, int index) {
        LinearLayout itemLayout = new LinearLayout(getContext());
        itemLayout.setId(index);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setGravity(Gravity.CENTER);
        itemLayout.setLayoutParams(new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        itemLayout.setBackground(item.getBackground());
        itemLayout.setOnClickListener(this);
        addView(itemLayout);

        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(item.getIcon());
        itemLayout.addView(icon);

        if (!TextUtils.isEmpty(item.getTitle())) {
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(item.getTitleSize());
            title.setTextColor(item.getTitleColor());
            itemLayout.addView(title);
        }
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onMenuItemClick(this, menu, v.getId());
        }
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
