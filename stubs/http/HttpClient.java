// Stand-in for the stats SDK's HTTP client (not served): posts a request's form through OkHttp, answers Apache's response.
package http;

import app.logstats.StatsHttpRequest;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;

public final class HttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public HttpResponse execute(StatsHttpRequest request) throws IOException {
        HttpUrl.Builder url = HttpUrl.get(request.getUrl()).newBuilder();
        Map<String, String> query = request.getQueryParams();
        if (query != null) {
            for (Map.Entry<String, String> param : query.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : request.getFormParams().entrySet()) {
            form.add(field.getKey(), String.valueOf(field.getValue()));
        }
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(request.getTimeoutMillis(), TimeUnit.MILLISECONDS)
                .readTimeout(request.getTimeoutMillis(), TimeUnit.MILLISECONDS)
                .build();
        try (Response response = client.newCall(new Request.Builder().url(url.build()).post(form.build()).build()).execute()) {
            BasicHttpResponse answer = new BasicHttpResponse(HttpVersion.HTTP_1_1, response.code(), response.message());
            answer.setEntity(new ByteArrayEntity(response.body().bytes()));
            return answer;
        }
    }
}
