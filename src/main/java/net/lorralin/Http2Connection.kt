package net.lorralin

import java.io.IOException
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.http2.Http2Writer

/**
 * What the frame reader of one HTTP/2 connection updates: the peer's settings, the open streams,
 * the writer that answers the peer, and a queue for the work that follows. OkHttp writes the
 * frames and runs the queue.
 */
class Http2Connection(
  val connectionName: String,
  val writer: Http2Writer,
  val listener: (Http2Connection, Settings) -> Unit,
) {
  var peerSettings = Settings()
  val streams = mutableMapOf<Int, Http2Stream>()
  /**
   * The connection's work that follows a frame goes on this one queue.
   */
  val taskQueue = TaskRunner.INSTANCE.newQueue()

  /**
   * Only the writer is closed. An IOException while closing is swallowed because the connection is
   * already being failed.
   */
  fun failConnection(e: IOException) {
    try {
      writer.close()
    } catch (_: IOException) {
    }
  }

  /**
   * Inner class, so the reader can reach the connection's settings, streams and writer.
   */
  inner class Reader {
    val connection get() = this@Http2Connection
  }
}

/** A stream of the connection; writeWindow is how many more bytes it may send. */
class Http2Stream(var writeWindow: Long)

/** HTTP/2 SETTINGS values; OkHttp's Settings holds them. */
class Settings(val values: okhttp3.internal.http2.Settings = okhttp3.internal.http2.Settings()) {
  /**
   * Values that other carries overwrite these and ones it lacks stay; apply returns this settings
   * object.
   */
  fun merge(other: Settings) = apply { values.merge(other.values) }

  /**
   * The peer's initial flow-control window, 65535 by the HTTP/2 default when the peer never set
   * it.
   */
  fun windowSize() = values.initialWindowSize
}

/** Acknowledges the peer's settings: OkHttp's writer applies them and writes the ACK frame. */
fun Http2Writer.applyAndAckSettings(settings: Settings) = applyAndAckSettings(settings.values)

/** Hands the peer's new settings to the connection's listener. */
class OnSettingsTask(name: String, val connection: Http2Connection, val settings: Settings) : Task(name) {
  override fun runOnce(): Long {
    connection.listener(connection, settings)
    // -1 tells OkHttp not to run the task again.
    return -1
  }
}
