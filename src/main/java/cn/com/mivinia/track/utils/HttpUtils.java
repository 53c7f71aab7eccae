/*
 * Sends GET requests and UTF-8 form POSTs through one shared JDK HttpClient and reads replies as
 * UTF-8 text. Both public methods build a request and hand it to send, which blocks until the
 * reply arrives. The status code is never checked, so a 404 or 500 body comes back like any other.
 */
package cn.com.mivinia.track.utils;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;

/**
 * Plain HTTP calls on the JDK's own client; each returns the reply body, or null when the call fails.
 */
public class HttpUtils {

    /**
     * Created once and reused by every call; HttpClient is thread-safe, so concurrent callers can
     * share it.
     */
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    public static String httpGetRequest(String url) {
        return send(HttpRequest.newBuilder(URI.create(url)).GET());
    }

    /**
     * Posts params as a UTF-8 form body; headers may be null.
     */
    public static String httpPostParamRequest(String url, Map<String, Object> params, Map<String, Object> headers) {
        StringJoiner form = new StringJoiner("&");
        // Each key and value is percent-encoded, with spaces as '+', and a null value becomes an
        // empty string. For example, {q:"a b", x:null} gives q=a+b&x=, in the map's iteration
        // order.
        params.forEach((key, value) -> form.add(URLEncoder.encode(key, StandardCharsets.UTF_8) + "="
                + URLEncoder.encode(Objects.toString(value, ""), StandardCharsets.UTF_8)));
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString(), StandardCharsets.UTF_8));
        if (headers != null) {
            // header() adds a value rather than replacing one, so a Content-Type given here is
            // sent beside the form one.
            headers.forEach((key, value) -> builder.header(key, String.valueOf(value)));
        }
        return send(builder);
    }

    private static String send(HttpRequest.Builder builder) {
        try {
            return CLIENT.send(builder.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
