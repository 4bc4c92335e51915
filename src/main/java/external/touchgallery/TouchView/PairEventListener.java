/*
 * Callback receiving a thumbnail URL paired with its full URL.
 */
package external.touchgallery.TouchView;

import java.util.EventListener;

public interface PairEventListener extends EventListener
{
	public void onPair(String thumbUrl, String url);
}
