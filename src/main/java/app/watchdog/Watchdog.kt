package app.watchdog

import android.app.ActivityManager
import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/** Facebook's ANRHandler: started once, it first sends the stored ANR reports. */
object WatchdogStarter {
    /**
     * An AtomicBoolean, so a compare-and-set from any thread can claim the single start.
     */
    val started = AtomicBoolean(false)

    fun sendStoredReports() = ANRHandler.sendANRReports()
}

/** Facebook's ANRDetector: checkTask looks for a reported ANR of this process on executor. */
object WatchdogTimer {
    /**
     * A single thread, so checks run one after another and never overlap.
     */
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val checkTask = Runnable {
        // The context comes from FacebookSdk, so the SDK must be initialised before a check runs.
        val manager = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)
        ANRDetector.checkProcessError(manager as ActivityManager)
    }
}
