package base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import app.ui.view.applyInsetPadding

/** The app's screens: drawn edge to edge, with the content view kept clear of the system bars. */
abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window no longer pads for the system bars; setContentView pads the view instead.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Only this setContentView overload applies the inset padding, after the view is set.
        view.applyInsetPadding(top = true, bottom = true)
    }
}
