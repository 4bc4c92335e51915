/*
 * Callback that fills a new row's SwipeMenu; tag is that row's data item.
 */
package external.swipe.listview;

public interface SwipeMenuCreator {

    public void create(SwipeMenu menu, Object tag);
}
