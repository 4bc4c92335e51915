/*
 * Forwards read progress to a UrlLoadTask as a truncated integer percent, so 0.999 publishes 99.
 */
package external.touchgallery.TouchView;

class UrlProgressAdapter implements ProgressInputStream.ProgressListener
{
	final UrlTouchImageView.UrlLoadTask task;

	UrlProgressAdapter(UrlTouchImageView.UrlLoadTask task) {
		this.task = task;
	}

	@Override
	public void onProgress(float progress, long loaded, long total)
	{
		task.publishProgress((int) (progress * 100.0F));
	}
}
