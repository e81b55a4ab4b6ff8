package com.braletor.movie

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import coins.DramaRecord
import com.google.firebase.database.FirebaseDatabase
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test helpers: start the launcher activity, let the app's loads finish, read and draw what the screen shows. */
object TestSupport {
    /** Starts the manifest's launcher activity, as the home screen would. */
    @JvmStatic
    fun launch(): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Takes the first launcher match; this throws if the manifest declares no launcher
        // activity.
        val name = app.packageManager.queryIntentActivities(main, 0)[0].activityInfo.name
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), main).setup()
    }

    /** Runs the main looper (the loads post back from background threads) until [done] holds or 10 s pass. */
    @JvmStatic
    fun waitUntil(done: () -> Boolean): Boolean {
        // The deadline uses the wall clock, not looper time, because the loads run on real
        // background threads; the sleep gives them time to post back.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // idleFor also advances the paused looper's clock by 10 ms, so delayed posts run as
            // well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** Waits until the screen has stopped changing for half a second. */
    @JvmStatic
    fun settle(root: View) {
        // The text dump serves as a fingerprint: any change restarts the 500 ms quiet window. This
        // returns after 10 s even if the screen never settles.
        var last = ""
        var since = System.currentTimeMillis()
        waitUntil {
            val now = dump(root)
            if (now != last) since = System.currentTimeMillis()
            last = now
            System.currentTimeMillis() - since > 500
        }
    }

    /** The value at a path of the database stand-in, as the app reads it. */
    @JvmStatic
    fun remote(path: String): Any? {
        var value: Any? = null
        var done = false
        // get() completes asynchronously, hence the flag. On failure, value stays null after the
        // wait, just as for a missing path.
        FirebaseDatabase.getInstance().getReference(path).get().addOnSuccessListener { value = it.value; done = true }
        waitUntil { done }
        return value
    }

    @JvmStatic
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The shown texts, and the names of the dramas that image rows (banner, feed thumbnail) show. */
    @JvmStatic
    fun shown(root: View): List<String> = views(root).filter { it.isShown }.mapNotNull { label(it) }

    @JvmStatic
    fun withText(root: View, text: String): View = views(root).first { it.isShown && it is TextView && it.text.toString() == text }

    /**
     * Empty text falls through to the lookup; getFields sees only public fields, inherited ones
     * included.
     */
    private fun label(view: View): String? = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        ?: view.javaClass.fields.firstOrNull { it.type == DramaRecord::class.java }?.let { (it.get(view) as DramaRecord?)?.name }

    @JvmStatic
    fun dump(view: View, indent: String = ""): String = buildString {
        append(indent).append(view.javaClass.simpleName).append(' ').append(view.width).append('x').append(view.height)
        if (!view.isShown) append(" (hidden)")
        label(view)?.let { append(" \"").append(it).append('"') }
        append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) append(dump(view.getChildAt(i), "$indent  "))
    }

    /** Draws the activity's window into a PNG (needs @GraphicsMode(NATIVE)). */
    @JvmStatic
    fun capture(activity: Activity, file: File): File {
        val root = activity.window.decorView
        // createBitmap throws on a zero width or height, so the window must be laid out first.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
