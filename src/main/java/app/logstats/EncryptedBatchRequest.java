package app.logstats;

import android.util.Base64;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.j_2;
import com.google.gson.s;
import com.google.gson.y_2;

import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import jsonadapters.BuiltinAdapter;
import jsonadapters.StandardAdapters;
import jsonadapters.TokenAdapterFactory;
import jsonadapters.TreeBackedAdapter;

import jsoninternal.FieldExcluder;

import jsonsupport.PlatformSupport;

import jsontypes.TypeHolder;

import logserver.EventBatch;

public final class EncryptedBatchRequest extends android.support.v4.media.a_2 {
    public final LogTracker.UploadTask task;
    public final Type batchListType;
    public final Gson gson;

    public EncryptedBatchRequest(LogTracker.UploadTask uploadTask) {
        super(6);
        this.batchListType = new BatchListTypeToken().type;
        this.task = uploadTask;
        FieldExcluder excluder = FieldExcluder.DEFAULT;
        LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        int gsonDefault = Gson.n;
        ToNumberPolicy objectPolicy = ToNumberPolicy.DOUBLE;
        ToNumberPolicy numberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        TypeHolder typeHolder = new EventMapTypeToken();
        TreeMapDeserializer treeMapDeserializer = new TreeMapDeserializer();
        boolean isSerializer = (Object) treeMapDeserializer instanceof s;
        boolean isCreator = (Object) treeMapDeserializer instanceof j_2;
        Type type = typeHolder.type;
        if (isCreator) {
            hashMap.put(type, (j_2) (Object) treeMapDeserializer);
        }
        TypeHolder typeHolder2 = new TypeHolder(type);
        arrayList.add(new TreeBackedAdapter.ExactTypeFactory(treeMapDeserializer, typeHolder2, typeHolder2.type == typeHolder2.rawType));
        if ((Object) treeMapDeserializer instanceof y_2) {
            TypeHolder typeHolder3 = new TypeHolder(type);
            y_2 adapter = (y_2) (Object) treeMapDeserializer;
            BuiltinAdapter builtinAdapter = StandardAdapters.DEFAULT_ADAPTER;
            arrayList.add(new TokenAdapterFactory(typeHolder3, adapter));
        }
        int size = arrayList.size();
        ArrayList arrayList3 = new ArrayList(arrayList2.size() + size + 3);
        arrayList3.addAll(arrayList);
        Collections.reverse(arrayList3);
        ArrayList arrayList4 = new ArrayList(arrayList2);
        Collections.reverse(arrayList4);
        arrayList3.addAll(arrayList4);
        boolean platformSupported = PlatformSupport.available;
        this.gson = new Gson(excluder, namingPolicy, hashMap, true, true, longPolicy, arrayList, arrayList2, arrayList3, objectPolicy, numberPolicy);
    }

    @Override
    public final Map<String, String> e() {
        return this.task.task.entry.staticParams();
    }

    @Override
    public final Map<String, String> f() {
        String encodeToString;
        StatsSettings settings = LogTracker.config;
        HashMap hashMap = new HashMap();
        LogTracker.UploadTask uploadTask = this.task;
        EventBatch entry = uploadTask.task;
        EventBatch batch = uploadTask.task;
        hashMap.putAll(entry.entry.dynamicParams());
        hashMap.put("method", "batchLog");
        try {
            hashMap.put("batchLog", (List) this.gson.fromJson(batch.events, this.batchListType));
        } catch (Exception unused) {
            hashMap.put("batchLog", batch.events);
        }
        hashMap.put("sdk", batch.extras);
        String json = new Gson().toJson(hashMap, new RequestMapTypeToken().type);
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
    public final int h() {
        return LogTracker.config.config.connectTimeout;
    }

    @Override
    public final String i() {
        return StatsSettings.serverUrl;
    }
}
