/*
 * Glide loads the image at url into the ImageView, scoped to the view's context.
 */
package com.sellelor.tudousdk.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

@BindingAdapter("imgUrl")
fun bindImage(imageView: ImageView, url: String?) {
    Glide.with(imageView.context).load(url).into(imageView)
}
