/*
 * Keeps a device-level id, the yaid, issued by a server, along with a locally generated yuid and
 * boot times, all persisted in shared preferences. init must run once before getYaid. It records
 * boot times and starts a thread that posts to baseUrl/yaid/create until a non-empty id arrives,
 * then posts to /yaid/update at growing intervals. Responses are "&"-separated key=value pairs
 * read by parseResponse. The singleton, the cached yaid, the syncing flag and the lock are shared
 * between callers and that thread.
 */
package deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.util.Log;

import http.HttpClient;
import logging.Logger;
import prefs.PrefsLock;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.http.message.BasicHttpResponse;

/**
 * @classDesc: 描述：获取yaid的封装
 */

public final class YaidManager {
	public static YaidManager instance;
	/**
	 * Synchronized, so concurrent first calls all receive the same instance.
	 */
	public static synchronized YaidManager getInstance() {
		if (instance == null) {
			instance = new YaidManager();
		}
		return instance;
	}
	/**
	 * Returns the yaid from the create response, or "" when the request fails or the response has
	 * none. It needs the store set by init.
	 */
	public static String createYaid(YaidManager ydMgr) {
		HashMap params = new HashMap();
		params.put("model", android.os.Build.MODEL);
		params.put("bootTime", Long.toString(ydMgr.bootTime));
		params.put("yuid", ydMgr.yuid);
		params.put("appName", ((ContextStore) ydMgr.store).appName);
		ContextStore store = (ContextStore) ydMgr.store;
		StringBuilder sb = new StringBuilder();
		sb.append(store.baseUrl);
		sb.append("/yaid/create");
		return ydMgr.parseResponse(store.post(sb.toString(), params));

	}

	/**
	 * Unlike create, this also sends the cached id under an empty key, the id's creation time and
	 * the previous boot time.
	 */
	public static String updateYaid(YaidManager ydMgr) {
		String yaid = ydMgr.getCachedYaid();
		HashMap params = new HashMap();
		params.put("", yaid);
		// Long.MAX_VALUE means the creation time is unknown. If the saved value fails to parse,
		// the field stays MAX_VALUE and that value is sent.
		if (ydMgr.yaidCreateTime == Long.MAX_VALUE) {
			try {
				String savedTimeStr = ((ContextStore) ydMgr.store).readPref("YDSTATS_YAID_CREATE_TIME", Long.toString(Long.MAX_VALUE));
				ydMgr.yaidCreateTime = Long.parseLong(savedTimeStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		params.put("yaidCreateTime", Long.toString(ydMgr.yaidCreateTime));
		params.put("model", android.os.Build.MODEL);
		params.put("bootTime", Long.toString(ydMgr.bootTime));
		params.put("lastBootTime", Long.toString(ydMgr.lastBootTime));
		params.put("yuid", ydMgr.yuid);
		params.put("appName", ((ContextStore) ydMgr.store).appName);
		ContextStore store = (ContextStore) ydMgr.store;
		StringBuilder sb = new StringBuilder();
		sb.append(store.baseUrl);
		sb.append("/yaid/update");
		return ydMgr.parseResponse(store.post(sb.toString(), params));

	}

	public volatile boolean initialized;

	public YaidManager() {
		initialized = false;
		yaid = null;
		yaidCreateTime = Long.MAX_VALUE;
		lock = new ReentrantLock();
		syncing = false;
		yuid = "";
	}

	public Storage store;

	public long bootTime;

	public long lastBootTime;

	/**
	 * Null means not yet loaded from preferences; getCachedYaid fills it.
	 */
	public volatile String yaid;

	public volatile long yaidCreateTime;

	public final ReentrantLock lock;

	public volatile boolean syncing;

	public String yuid;
	/**
	 * A second call only prints a stack trace and returns. The yuid is reused from preferences, or
	 * else a random UUID is created and saved.
	 */
	public synchronized void init(ContextStore st) {
		if (initialized) {
			new RuntimeException("已经init过了，不能再次init!").printStackTrace();
			return;
		}
		store = st;
		String savedYuid = st.readPref("YDSTATS_YUID", "");
		if (!savedYuid.isEmpty()) {
			yuid = savedYuid;
		} else {
			yuid = UUID.randomUUID().toString();
			st.writePref("YDSTATS_YUID", yuid);
		}

		// Boot time is wall-clock time minus the time elapsed since boot. For example, a wall
		// clock of 1,000,000 ms with 400,000 ms elapsed gives 600,000.
		bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
		long lastBootTimeInStore = Long.parseLong(st.readPref("YDSTATS_LAST_BOOT_TIME", "0"));
		long currBootTimeInStore = Long.parseLong(st.readPref("YDSTATS_CURRENT_BOOT_TIME", "0"));
		// The boot time is computed from two clocks read one after the other, so it varies by a few
		// milliseconds between starts of one boot.
		if (Math.abs(currBootTimeInStore - bootTime) > 1000) {
			// A gap over one second means a new boot. For example, a stored 600,000 against a
			// computed 900,000 makes the previous current value the last boot time, and both are
			// saved.
			lastBootTime = currBootTimeInStore;
			st.writePref("YDSTATS_CURRENT_BOOT_TIME", Long.toString(bootTime));
			st.writePref("YDSTATS_LAST_BOOT_TIME", Long.toString(lastBootTime));
		} else {
			lastBootTime = lastBootTimeInStore;
		}
		initialized = true;
		// The thread starts only after initialized is set, so getYaid works while the first create
		// is still pending.
		new SyncThread().start();
	}

	/**
	 * Reads preferences only while the field is null, and returns "" if nothing is saved. It is
	 * not synchronized, so two threads may both read.
	 */
	public String getCachedYaid() {
		if (yaid == null) {
			yaid = ((ContextStore) store).readPref("YDSTATS_YAID", "");
		}
		return yaid;
	}

	/**
	 * For repeated keys the last one wins, and an unparsable createTime leaves MAX_VALUE. The
	 * creation time is saved only when both values arrived. Neither the yaid nor the
	 * yaidCreateTime field is updated here.
	 */
	public String parseResponse(String resp) {
		String[] tuples = resp.split("&");
		String yaid = "";
		long yaidCreateTime = Long.MAX_VALUE;
		for (String tuple : tuples) {
			if (tuple.startsWith("yaid=")) {
				yaid = tuple.substring(5);
			} else if (tuple.startsWith("createTime=")) {
				try {
					yaidCreateTime = Long.parseLong(tuple.substring(11));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (!yaid.isEmpty() && yaidCreateTime != Long.MAX_VALUE) {
			((ContextStore) store).writePref("YDSTATS_YAID_CREATE_TIME", Long.toString(yaidCreateTime));

		}
		return yaid;
	}

	/**
	 * Uses a private preferences file named after the app's package.
	 */
	public static final class ContextStore implements Storage {

		public final Context context;

		public ContextStore(Context context, String appName, String baseUrl) {
			this.client = new HttpClient();
			this.context = context;
			this.baseUrl = baseUrl;
			this.appName = appName;
		}

		public final HttpClient client;

		public final String baseUrl;
		public final String appName;

		public String readPref(String key, String defValue) {
			SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
			return prefs.getString(key, defValue);

		}

		/**
		 * Writes are serialized on a shared lock, and apply() persists them asynchronously.
		 */
		public void writePref(String key, String val) {
			synchronized (PrefsLock.LOCK) {
				SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
				prefs.edit().putString(key, val).apply();
			}

		}

		/**
		 * Returns the UTF-8 body only for status 200. It returns "" on other codes or on
		 * exceptions before reading; a failure mid-read keeps the text read so far.
		 */
		public String post(String url, HashMap params) {
			StatsRequest req = new StatsRequest(url, params);

			boolean success = false;
			String respText = "";
			InputStream in = null;
			try {
				BasicHttpResponse resp = (BasicHttpResponse) this.client.execute(req);
				int respCode = resp.getStatusLine().getStatusCode();
				if (respCode == 200) {
					success = true;
					Logger.info("request success");
				} else {
					Logger.info("request failed");
				}
				if (success) {
					in = resp.getEntity().getContent();
					StringBuilder strBuild = new StringBuilder();
					Reader r = null;
					try {
						r = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
						int c;
						while ((c = r.read()) != -1) {
							strBuild.append((char) c);
						}
					} catch (Exception e) {
						Logger.warn("request failed " + e.getMessage());
					} finally {
						if (r != null) {
							try {
								r.close();
							} catch (Exception e) {
								Logger.warn("request failed " + e.getMessage());
							}
						}
					}
					respText = strBuild.toString();
				}
			} catch (Exception e) {
				Logger.warn("request failed " + e.getMessage());
			}
			return respText;
		}
	}

	public interface Storage {
	}

	/**
	 * Before init, prints a stack trace and returns "".
	 */
	public String getYaid() {
		if (!initialized) {
			new RuntimeException("").printStackTrace();
			return "";
		}
		return getCachedYaid();

	}

	public final class SyncThread extends Thread {

		public SyncThread() {
			super("yaid-syncer");
		}

		public void run() {
			String savedYaid = ((ContextStore) store).readPref("YDSTATS_YAID", "");
			// The delay doubles before each wait, giving 10, 20, 40, 80 and 160 seconds, then
			// capped at 300.
			int delay = 5;

			int updateDelay = 5;
			// Up to three waits can end early, one second in, once a connected network is seen;
			// after that, waits run their full length.
			int networkRetries = 0;
			while (savedYaid.isEmpty()) {
				boolean locked = false;
				try {
					// The lock is taken only while syncing is still false, and locked records this
					// so finally releases only a lock that was taken.
					if (locked = !syncing) {
						lock.lock();
					}
					syncing = true;
					savedYaid = createYaid(YaidManager.this);
					if (!savedYaid.isEmpty()) {
						yaid = savedYaid;
						((ContextStore) store).writePref("YDSTATS_YAID", savedYaid);
						// nothing receives the new id; this always throws and is logged below
						throw null;
					}
				} catch (Throwable e) {
					String msg = e.getMessage();
					if (msg == null) {
						msg = e.getClass().getName();
					}

					Log.d("", msg);
				} finally {
					if (locked) {
						lock.unlock();
					}

				}

				// Every pass reaches this backoff, including the one that stored an id, because of
				// the throw.
				delay *= 2;
				if (delay > 300) {
					delay = 300;
				}

				for (int i = 0; i < delay; i++) {
					try {
						Thread.sleep(1000L);
						if (networkRetries < 3) {
							ConnectivityManager cm = (ConnectivityManager) ((ContextStore) store).context
									.getSystemService(Context.CONNECTIVITY_SERVICE);
							NetworkInfo netInfo = cm.getActiveNetworkInfo();
							boolean isNetworkAvailable = netInfo != null && netInfo.isConnected();
							if (isNetworkAvailable) {
								++networkRetries;
								break;
							}
						}
					} catch (InterruptedException e) {
					}
				}
			}

			// The update loop never ends.
			while (true) {
				boolean locked = false;

				try {
					String curYaid = getCachedYaid();
					if (locked = !syncing) {
						syncing = true;
						locked = true;
					}

					if (locked) {
						lock.lock();
					}

					String updatedYaid = updateYaid(YaidManager.this);
					// Only a non-empty id that differs from the cached one replaces it.
					if (!updatedYaid.isEmpty() && !curYaid.equals(updatedYaid)) {
						yaid = updatedYaid;
						((ContextStore) store).writePref("YDSTATS_YAID", updatedYaid);
						// nothing receives the new id; this always throws and is ignored below
						throw null;
					}
				} catch (Throwable e) {
					// failures are retried after the delay
				} finally {
					if (locked) {
						try {
							lock.unlock();
						} catch (Throwable e) {
						}
					}

				}

				// The wait grows fourfold from 5, giving 20, 80, 320 and 1280 seconds, then capped
				// at 3600, so updates end up hourly.
				updateDelay *= 4;
				if (updateDelay > 3600) {
					updateDelay = 3600;
				}

				// An interrupt only cuts that second short; the count continues.
				for (int i = 0; i < updateDelay; i++) {
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException e) {
					}
				}
			}

		}
	}
}
