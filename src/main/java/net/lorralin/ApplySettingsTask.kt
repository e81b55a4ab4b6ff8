package net.lorralin

import java.io.IOException
import okhttp3.internal.concurrent.Task

internal class ApplySettingsTask(
  name: String,
  val reader: Http2Connection.Reader,
  val settings: Settings,
) : Task(name, true) {
  val clearPrevious = false
  override fun runOnce(): Long {
    val connection = reader.connection
    var settings = settings
    var delta = 0L
    // The writer lock is taken before the connection lock and held through the acknowledgement, so
    // the new peer settings and their ack are applied together.
    val streams = connection.writer.let {
      synchronized(it) {
        val streams = synchronized(connection) {
          val previous = connection.peerSettings
          if (!clearPrevious) {
            // From HTTP/2: each endpoint declares a SETTINGS frame to advertise its own settings.
            // The values in the SETTINGS frame replace any existing values for those settings.
            settings = Settings().merge(previous).merge(settings)
          }
          // Adjust all stream write windows if the initial window size has changed.
          delta = settings.windowSize().toLong() - previous.windowSize()
          // The streams are copied only when the window size changed and streams exist; otherwise
          // there is nothing to adjust.
          val streams = if (delta != 0L && !connection.streams.isEmpty()
          ) connection.streams.values.toTypedArray() else null
          connection.peerSettings = settings
          connection.taskQueue.schedule(
            OnSettingsTask("${connection.connectionName} onSettings", connection, settings), 0
          )
          streams
        }
        try {
          connection.writer.applyAndAckSettings(settings)
        } catch (e: IOException) {
          connection.failConnection(e)
        }
        streams
      }
    }
    // Stream windows are adjusted after both locks are released, locking each stream on its own.
    streams?.also { streams ->
      for (stream in streams) {
        synchronized(stream) {
          stream.writeWindow += delta
          // Only a growing window can unblock waiting writers, so shrinking skips the wake-up.
          if (delta > 0) (stream as Object).notifyAll() // 连接窗口大小数据不变, 调整流数据
        }
      }
    }
    return -1
  }
}
