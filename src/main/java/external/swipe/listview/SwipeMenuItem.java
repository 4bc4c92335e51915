/*
 * Describes one swipe menu button: its icon, background, title styling and size. Width and height
 * stay 0 until they are set.
 */
package external.swipe.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

    private Context context;
    private Drawable icon;
    private Drawable background;
    private String title;
    private int titleSize;
    private int titleColor;
    private int width;
    private int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setIcon(int resId) {
        // The drawable is loaded at call time from the context's resources, and an unknown
        // resource id makes getDrawable throw.
        this.icon = context.getResources().getDrawable(resId);
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setBackground(Drawable drawable) {
        this.background = drawable;
    }

    public Drawable getBackground() {
        return background;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
