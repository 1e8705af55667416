// Stand-in for the HTTP servers that the code names by fixed host names: the statistics upload
// (app.stats.example), the site feed (m.navi.example), search suggestions (suggestion.baidu.com) and
// site icons, and for the update server that the update agent's stand-in asks. One small server on
// loopback that answers from the data files in stubs/standin/http/; the JVM's HTTP proxy setting points
// the code's hosts at it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpStandIn {

    private static final File DATA = new File("stubs/standin/http");
    private static HttpServer server;
    /** The plain texts of the statistics reports accepted, in order of arrival. */
    public static final List<String> reports = new CopyOnWriteArrayList<>();

    /** Starts the server once and points the JVM's HTTP proxy at it. */
    public static synchronized void startAsProxy() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", HttpStandIn::handle);
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> query = form(uri.getRawQuery());
        String path = uri.getPath();
        int status = 200;
        String type = "text/plain; charset=utf-8";
        byte[] body;
        if (path.endsWith("/index.php") && "session".equals(query.get("action"))) {
            body = statistics(form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            type = "application/json";
        } else if (path.endsWith("/mdesk.json")) {
            body = Files.readAllBytes(new File(DATA, "mdesk.json").toPath());
            type = "application/json";
        } else if (path.equals("/update")) {
            body = update(query).getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (path.equals("/su")) {
            body = suggestions(query.getOrDefault("wd", "")).getBytes(StandardCharsets.UTF_8);
        } else if (new File(DATA, "icons/" + new File(path).getName()).isFile()) {
            body = Files.readAllBytes(new File(DATA, "icons/" + new File(path).getName()).toPath());
            type = "image/png";
        } else {
            status = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        }
        String shown = type.equals("image/png") ? "" : new String(body, StandardCharsets.UTF_8).replaceAll("\\s+", " ");
        System.out.println("stand-in: " + exchange.getRequestMethod() + " " + uri + " -> " + status + " "
                + shown.substring(0, Math.min(shown.length(), 120)));
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A report is accepted when its data decrypts with the project's app key to a JSON object with a
     * header, followed by the project id; the reply carries the server time in seconds.
     */
    private static byte[] statistics(Map<String, String> form) {
        boolean accepted = false;
        try (InputStream in = new FileInputStream(new File(DATA, "apps.properties"))) {
            Properties keys = new Properties();
            keys.load(in);
            String project = form.get("project");
            byte[] key = MessageDigest.getInstance("MD5").digest(keys.getProperty(project).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            String plain = new String(cipher.doFinal(Base64.getDecoder().decode(form.get("data"))), StandardCharsets.UTF_8);
            accepted = plain.endsWith(project)
                    && new JSONObject(plain.substring(0, plain.length() - project.length())).has("header");
            if (accepted) {
                reports.add(plain);
            }
        } catch (Exception e) {
            accepted = false;
        }
        return new JSONObject(Map.of("status", accepted, "st", System.currentTimeMillis() / 1000))
                .toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The newest version of the app that update.properties holds (or the file that the system property
     * standin.update or the environment's STANDIN_UPDATE names), when it is the sent package's and its
     * version code is above the sent one (its name, notes and APK address); else {"update":false}.
     */
    private static String update(Map<String, String> query) throws IOException {
        String file = System.getProperty("standin.update",
                System.getenv().getOrDefault("STANDIN_UPDATE", new File(DATA, "update.properties").getPath()));
        Properties newest = new Properties();
        try (java.io.Reader in = Files.newBufferedReader(new File(file).toPath(), StandardCharsets.UTF_8)) {
            newest.load(in);
        }
        boolean newer = newest.getProperty("package").equals(query.get("package"))
                && Integer.parseInt(newest.getProperty("versionCode")) > Integer.parseInt(query.getOrDefault("versionCode", "0"));
        Map<String, Object> answer = new HashMap<>(Map.of("update", newer));
        if (newer) {
            for (String key : new String[] {"versionName", "notes", "apk"}) {
                answer.put(key, newest.getProperty(key));
            }
        }
        return new JSONObject(answer).toString();
    }

    /** The opensearch shape ["typed",["word",...]]: the words of words.txt that start with the typed text. */
    private static String suggestions(String typed) throws IOException {
        List<String> words = new ArrayList<>();
        for (String word : Files.readAllLines(new File(DATA, "words.txt").toPath(), StandardCharsets.UTF_8)) {
            if (!typed.isEmpty() && word.toLowerCase().startsWith(typed.toLowerCase()) && words.size() < 10) {
                words.add(word);
            }
        }
        return new JSONArray().put(typed).put(new JSONArray(words)).toString();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
