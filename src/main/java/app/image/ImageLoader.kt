package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** The app's one image loader, on Glide. */
object ImageLoader {

    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView, url: String?, placeholder: Int = 0) {
        Glide.with(view).load(url).placeholder(placeholder).into(view)
    }
}
