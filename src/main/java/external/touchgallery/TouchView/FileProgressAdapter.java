/*
 * Turns fractional read progress from a ProgressInputStream into a truncated integer percent
 * published on the image load task, so 0.375 becomes 37.
 */
package external.touchgallery.TouchView;

class FileProgressAdapter implements ProgressInputStream.ProgressListener
{
	final FileTouchImageView.ImageFileLoadTask task;

	FileProgressAdapter(FileTouchImageView.ImageFileLoadTask task) {
		this.task = task;
	}

	@Override
	public void onProgress(float progress, long loaded, long total)
	{
		task.publishProgress((int) (progress * 100.0F));
	}
}
