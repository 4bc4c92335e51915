/*
 * Receives the outcome of one non-blurred load: onResourceReady on success, onException on
 * failure.
 */
package app.imageloader;

public interface LoadCallback {
  public void onResourceReady();

  public void onException();
}
