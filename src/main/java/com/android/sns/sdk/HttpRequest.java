/*
 * One HTTP request over HttpURLConnection: the params go in the URL as an encoded query and the
 * body, when set, is sent as UTF-8. execute answers the response text and throws IOException on a
 * status other than 200.
 */
package com.android.sns.sdk;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
    private final String url;
    private final String method;
    /**
     * LinkedHashMap keeps params in the order addParam first added them, so the query string
     * follows that order; adding a key again replaces its value in place.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private String body;

    public HttpRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public String execute() throws IOException {
        StringBuilder target = new StringBuilder(url);
        char separator = '?';
        for (Map.Entry<String, String> param : params.entrySet()) {
            target.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target.toString()).openConnection();
        try {
            connection.setRequestMethod(method);
            // Output is enabled and written only when a body was set; otherwise the request is
            // sent with no body.
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode sends the request and reads the status; any status but 200, other
            // 2xx codes included, becomes an IOException, which ConfigRequestTask answers as
            // NETWORK_ERROR.
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            return StreamUtil.readText(connection.getInputStream());
        } finally {
            // Runs on both the success and the failure path; the response text is fully read
            // before the connection is released.
            connection.disconnect();
        }
    }
}
