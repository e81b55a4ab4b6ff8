/*
 * Interface over OkHttp request, response and connection types. It writes request headers, gives a
 * Sink for a request body of a given length, reads response headers, opens a response body Source,
 * reports content length, exposes its RealConnection and can be cancelled.
 */
package http;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

public interface ExchangeCodec {

    void cancel();


    RealConnection getConnection();


    Sink createRequestBody(Request request, long contentLength) throws IOException;

    void a() throws IOException;


    void f() throws IOException;


    Source openResponseBodySource(Response response) throws IOException;


    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;


    long reportedContentLength(Response response) throws IOException;

    void writeRequestHeaders(Request request) throws IOException;

}
