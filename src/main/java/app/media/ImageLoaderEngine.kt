/*
 * Routes all four load calls to ImageLoader.load with no placeholder, ignoring the context and any
 * size limits. Pause and resume go to Glide's request manager for the given context. Instances
 * come only from create(), since the constructor is private.
 */
package app.media

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/** PictureSelector's image engine: every image goes through the app's ImageLoader. */
class ImageLoaderEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        ImageLoader.load(imageView, url)
    }

    /**
     * maxWidth and maxHeight are unused; Glide sizes the image to the target view.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        ImageLoader.load(imageView, url)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        ImageLoader.load(imageView, url)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        ImageLoader.load(imageView, url)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    companion object {
        @JvmStatic
        fun create(): ImageLoaderEngine = ImageLoaderEngine()
    }
}
