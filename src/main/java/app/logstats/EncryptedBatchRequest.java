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

    public EncryptedBatchRequest(LogTracker.UploadTask uploadTask) {
        super(6);
        this.batchListType = new BatchListTypeToken().getType();
        this.task = uploadTask;
        this.gson = new GsonBuilder().registerTypeAdapter(new EventMapTypeToken().getType(), new TreeMapDeserializer()).create();
    }

    @Override
    public final Map<String, String> getQueryParams() {
        return this.task.batch.entry.staticParams();
    }

    @Override
    public final Map<String, String> getFormParams() {
        String encodeToString;
        StatsSettings settings = LogTracker.config;
        HashMap hashMap = new HashMap();
        LogTracker.UploadTask uploadTask = this.task;
        EventBatch entry = uploadTask.batch;
        EventBatch batch = uploadTask.batch;
        hashMap.putAll(entry.entry.dynamicParams());
        hashMap.put("method", "batchLog");
        try {
            hashMap.put("batchLog", (List) this.gson.fromJson(batch.events, this.batchListType));
        } catch (Exception unused) {
            hashMap.put("batchLog", batch.events);
        }
        hashMap.put("sdk", batch.extras);
        String json = new Gson().toJson(hashMap, new RequestMapTypeToken().getType());
        if (settings.config.debug) {
            Log.d("b", "logFullContent: " + json);
        }
        if (!settings.config.debug) {
            try {
                SecureRandom secureRandom = new SecureRandom();
                DESKeySpec dESKeySpec = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes());
                SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(dESKeySpec);
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(1, secretKey, secureRandom);
                encodeToString = Base64.encodeToString(cipher.doFinal(json.getBytes("utf-8")), 0);
            } catch (Exception e) {
                encodeToString = null;
            }
        } else {
            encodeToString = null;
        }
        HashMap hashMap2 = new HashMap();
        // "encode" is "0" for a DES-encrypted payload and "1" otherwise.
        if (encodeToString == null) {
            if (!settings.config.debug) {
                json = Base64.encodeToString(json.getBytes(), 0);
            }
            hashMap2.put("s", json);
            encodeToString = "1";
        } else {
            hashMap2.put("s", encodeToString);
            encodeToString = "0";
        }
        hashMap2.put("encode", encodeToString);
        hashMap2.put("sfv", "1.1");
        return hashMap2;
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
