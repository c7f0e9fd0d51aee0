package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar

/** A plain dialog holding a spinning progress bar. */
class LoadingDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
    }
}
