/*
 * Declares the single entry point through which an ImageRequest is handed to a loading back end.
 */
package app.imageloader;

/** 图片加载类
 **/
public interface ImageLoader2 {

  public void load(ImageRequest request);

}
