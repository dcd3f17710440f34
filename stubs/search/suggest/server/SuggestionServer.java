/*
 * Stand-in for the search suggestion services that search/suggest asks (they cannot be reached
 * from here). A small HTTP server on 127.0.0.1 that completes a query from its own word list and
 * answers in the two formats the providers parse:
 *   /complete/search?q=...  -> ["query",["word1","word2"]]              (GoogleSuggestionProvider)
 *   /su?wd=...              -> window.baidu.sug({"q":"query","s":[...]}); (BaiduSuggestionProvider)
 * Point the providers at it with UiSettings.setSuggestionHost(server.getHost()).
 */
package search.suggest.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the real suggestion services, every query parameter but q or wd is ignored, so the answer
 * is the same for any client or language: only prefix matches from WORDS, at most MAX_SUGGESTIONS
 * of them, and a blank or missing query gets an empty list.
 */
public class SuggestionServer {

    public static final int MAX_SUGGESTIONS = 10;

    public static final String[] WORDS = {
            "video", "video downloader", "video editor", "video player", "videos of cats",
            "vimeo", "viral videos", "visual studio", "vitamin d", "vienna weather",
            "weather", "weather tomorrow", "web browser", "website builder", "wikipedia",
            "news", "news today", "netflix", "nba scores", "near me restaurants",
            "music", "music player", "movies", "maps", "mp4 to mp3",
            "download", "download manager", "dictionary", "dog breeds", "dinner recipes",
            "translate", "train times", "tiktok", "tutorial", "time zone converter",
            "qr code", "qr code scanner", "quotes", "quiz", "quantum computing",
    };

    public final HttpServer server;

    public SuggestionServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/complete/search", exchange -> {
            String query = param(exchange, "q");
            JSONArray body = new JSONArray().put(query).put(new JSONArray(complete(query)));
            respond(exchange, "application/json", body.toString());
        });
        server.createContext("/su", exchange -> {
            String query = param(exchange, "wd");
            JSONObject data = new JSONObject();
            try {
                data.put("q", query).put("p", false).put("s", new JSONArray(complete(query)));
            } catch (Exception e) {
                throw new IOException(e);
            }
            respond(exchange, "text/javascript", "window.baidu.sug(" + data + ");");
        });
    }

    public SuggestionServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Scheme, address and port, the form the suggestion host setting takes. */
    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Words of the list that begin with the query, ignoring case, in list order. */
    public static List<String> complete(String query) {
        List<String> result = new ArrayList<>();
        String prefix = query.trim().toLowerCase(Locale.ROOT);
        if (prefix.isEmpty()) {
            return result;
        }
        for (String word : WORDS) {
            // Example: the query " VI" becomes "vi" and matches exactly ten words, "video" through
            // "vienna weather"; once the list holds MAX_SUGGESTIONS words, the loop keeps scanning
            // but adds nothing more.
            if (word.startsWith(prefix) && result.size() < MAX_SUGGESTIONS) {
                result.add(word);
            }
        }
        return result;
    }

    public static String param(HttpExchange exchange, String name) {
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    public static void respond(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
