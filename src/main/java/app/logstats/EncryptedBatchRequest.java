/*
 * Builds the form body for a batch upload by packing the batch's dynamic parameters, events and
 * extras into one JSON object, which is sent as field "s". Outside debug mode that JSON is
 * DES-encrypted and then Base64-encoded. If encryption throws, the plain JSON is Base64-encoded
 * and sent instead. In debug mode the JSON goes out unencoded. Query parameters come from the
 * batch entry, and the URL and timeout come from the shared StatsSettings.
 */
package app.logstats;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import logserver.EventBatch;

public final class EncryptedBatchRequest extends StatsHttpRequest {
    public final LogTracker.UploadTask task;
    public final Type batchListType;
    public final Gson gson;

    public EncryptedBatchRequest(LogTracker.UploadTask task) {
        super(6);
        this.batchListType = new BatchListTypeToken().getType();
        this.task = task;
        // Map-typed values are decoded through TreeMapDeserializer, so each event object becomes a
        // key-sorted map that holds raw JSON elements.
        this.gson = new GsonBuilder().registerTypeAdapter(new EventMapTypeToken().getType(), new TreeMapDeserializer()).create();
    }

    @Override
    public final Map<String, String> getQueryParams() {
        return this.task.batch.entry.staticParams();
    }

    @Override
    public final Map<String, String> getFormParams() {
        String encoded;
        StatsSettings settings = LogTracker.config;
        HashMap params = new HashMap();
        EventBatch batch = this.task.batch;
        params.putAll(batch.entry.dynamicParams());
        params.put("method", "batchLog");
        try {
            // If the events do not parse as a list of objects, for example when an element is not
            // a JSON object, the raw value is sent as it is.
            params.put("batchLog", (List) this.gson.fromJson(batch.events, this.batchListType));
        } catch (Exception unused) {
            params.put("batchLog", batch.events);
        }
        params.put("sdk", batch.extras);
        // This is a plain Gson, so the JSON elements held in the parsed event maps are written
        // back out as JSON.
        String json = new Gson().toJson(params, new RequestMapTypeToken().getType());
        if (settings.config.debug) {
            Log.d("b", "logFullContent: " + json);
        }
        if (!settings.config.debug) {
            try {
                SecureRandom secureRandom = new SecureRandom();
                DESKeySpec keySpec = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes());
                SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, secureRandom);
                // The cipher output is Base64-encoded with default flags, which insert line breaks
                // into long output.
                encoded = Base64.encodeToString(cipher.doFinal(json.getBytes("utf-8")), Base64.DEFAULT);
            } catch (Exception e) {
                // A null here selects the plain Base64 fallback below.
                encoded = null;
            }
        } else {
            encoded = null;
        }
        HashMap form = new HashMap();
        // "encode" is "0" for a DES-encrypted payload and "1" otherwise.
        if (encoded == null) {
            if (!settings.config.debug) {
                json = Base64.encodeToString(json.getBytes(), Base64.DEFAULT);
            }
            form.put("s", json);
            encoded = "1";
        } else {
            form.put("s", encoded);
            encoded = "0";
        }
        form.put("encode", encoded);
        form.put("sfv", "1.1");
        return form;
    }

    @Override
    public final int getTimeoutMillis() {
        return LogTracker.config.config.connectTimeout;
    }

    @Override
    public final String getUrl() {
        return StatsSettings.serverUrl;
    }
}
