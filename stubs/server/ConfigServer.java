/*
 * Stand-in for the SDK's config server, on 127.0.0.1 (port argument, default 18080). POST /adconf
 * answers adconf.json when "st" is the MD5 of the body joined with the SDK's sign key (else 403)
 * and the body is Base64 of a JSON object (else 400); POST /plugin answers plugin.json.
 * Run it with: java stubs/server/ConfigServer.java [port]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class ConfigServer {
    /** The same value as ConfigCodec.SIGN_KEY, which this file can't import when run on its own. */
    static final String SIGN_KEY = "sns-sdk-sign";
    static final String DIR = "stubs/server/";

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/adconf", ConfigServer::adconf);
        server.createContext("/plugin", exchange -> answer(exchange, 200, read("plugin.json")));
        server.start();
        return server;
    }

    static void adconf(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getQuery();
        String st = query != null && query.startsWith("st=") ? query.substring(3) : "";
        if (!st.equals(md5(body + SIGN_KEY))) {
            answer(exchange, 403, "bad signature");
            return;
        }
        String data;
        try {
            data = new String(Base64.getDecoder().decode(body), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            data = "";
        }
        if (!data.startsWith("{") || !data.endsWith("}")) {
            answer(exchange, 400, "body is not Base64 JSON");
            return;
        }
        System.out.println("ConfigServer: config asked by " + data);
        answer(exchange, 200, read("adconf.json"));
    }

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get(DIR + name)), StandardCharsets.UTF_8);
    }

    static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String md5(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("ConfigServer listening on 127.0.0.1:" + port);
    }
}
