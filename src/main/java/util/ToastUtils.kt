// The app's toast: a short one in the application's context.
package util

import android.widget.Toast
import com.braletor.common.ContextProvider

object ToastUtils {
    fun showToast(text: String?) {
        // With no context available, nothing is shown and no error is raised.
        Toast.makeText(ContextProvider.context ?: return, text, Toast.LENGTH_SHORT).show()
    }
}
