package feeds;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * Stand-in for the feed hosts the app fetches from (Google Trends RSS, the anime RSS feed, Google
 * search suggestions, ip-api and the remote-data URLs), for runs and tests on this machine. The
 * app reaches it when the system property feeds.host names it (app.source.FeedHost): a request
 * for https://host/path?query arrives here as /host/path?query.
 *
 * Each request is answered with the file root/host/path (with "?query" appended to the file name
 * when the request has one), or 404 when there is no such file. The suggest query
 * (/suggestqueries.google.com/complete/search?q=...) is answered from the word list instead: the
 * words that start with the query, in the XML the app reads.
 *
 * Start: java stubs/feed-server/feeds/FeedServer.java --root DIR [--words FILE] [--port 8080]
 */
public final class FeedServer {
    static final String SUGGEST = "/suggestqueries.google.com/complete/search";
    static final int MAX_SUGGESTIONS = 10;

    private final Path root;
    private final Path words;
    private HttpServer server;

    public FeedServer(Path root, Path words) {
        this.root = root.toAbsolutePath().normalize();
        this.words = words;
    }

    /** Starts serving on 127.0.0.1; port 0 picks a free port. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        System.out.println("feed-server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        try {
            if (path.equals(SUGGEST) && words != null) {
                String q = parameter(query, "q");
                send(exchange, 200, "text/xml; charset=windows-1251", suggestions(q == null ? "" : q));
                return;
            }
            Path file = root.resolve(URLDecoder.decode(path.substring(1), "UTF-8") + (query == null ? "" : "?" + query)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, contentType(file), Files.readAllBytes(file));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The words of the list that start with the query, as toolbar suggestion XML in windows-1251. */
    byte[] suggestions(String query) throws IOException {
        String prefix = query.trim().toLowerCase(Locale.ROOT);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><toplevel>");
        int count = 0;
        if (!prefix.isEmpty()) {
            for (String word : Files.readAllLines(words, StandardCharsets.UTF_8)) {
                word = word.trim();
                if (count < MAX_SUGGESTIONS && !word.isEmpty() && word.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                    xml.append("<CompleteSuggestion><suggestion data=\"").append(escape(word)).append("\"/></CompleteSuggestion>");
                    count++;
                }
            }
        }
        return xml.append("</toplevel>").toString().getBytes(Charset.forName("windows-1251"));
    }

    static String parameter(String rawQuery, String name) throws IOException {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String contentType(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".json") || name.startsWith("json")) return "application/json";
        if (name.endsWith(".m3u") || name.endsWith(".m3u8")) return "audio/x-mpegurl";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".zip")) return "application/zip";
        return "application/xml";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        Path root = null;
        Path words = null;
        int port = 8080;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--root": root = Paths.get(args[i + 1]); break;
                case "--words": words = Paths.get(args[i + 1]); break;
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        if (root == null) throw new IllegalArgumentException("usage: FeedServer --root DIR [--words FILE] [--port N]");
        int bound = new FeedServer(root, words).start(port);
        System.out.println("feed-server: serving " + root + " on http://127.0.0.1:" + bound);
    }
}
