/*
 * Replacement for the intranet web API that the app talks to, which cannot be had here. It serves
 * HTTPS on 127.0.0.1 at a free port, with the key the build makes (target/tls-server.p12), and
 * keeps its data in memory (IntranetStore, seeded from seed.json). It signs users in and refreshes
 * their tokens, answers the DataLoader queries, stores posts, comments, likes, images and
 * deletions, and serves the images and files under files/ and the uploaded images. Tests and the
 * launcher start it in-process; the login screen then takes getDomainUrl().
 */
package intranet;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class IntranetServer
{
    private static final Path FOLDER = Paths.get("stubs/server/intranet");
    private static final String KEY_STORE = "target/tls-server.p12";
    private static final String API = "/apps/webapi/";

    private static final class Session
    {
        String userId;
        Instant expires;
    }

    /** Everything received, one line a request: method and path. Tests read it. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final IntranetStore m_store;
    private final Map<String, Session> m_accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Session> m_refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> m_uploads = new ConcurrentHashMap<>();
    private final HttpsServer m_server;
    private final ExecutorService m_executor = Executors.newCachedThreadPool();

    private IntranetServer() throws Exception
    {
        m_store = new IntranetStore(FOLDER.resolve("seed.json"));
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_STORE))
        {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        m_server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        m_server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        m_server.setExecutor(m_executor);
        m_server.createContext("/", this::handle);
    }

    public static IntranetServer start() throws Exception
    {
        IntranetServer server = new IntranetServer();
        server.m_server.start();
        server.m_store.baseUrl = server.getDomainUrl();
        return server;
    }

    public void stop()
    {
        m_server.stop(0);
        m_executor.shutdownNow();
    }

    /** What the user types as the intranet URL. */
    public String getDomainUrl()
    {
        return "https://127.0.0.1:" + m_server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        try
        {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            requests.add(exchange.getRequestMethod() + " " + path);
            byte[] body = read(exchange.getRequestBody());
            int api = path.toLowerCase().indexOf(API);
            if (!"POST".equals(exchange.getRequestMethod()) || api < 0)
            {
                serveFile(exchange, path);
                return;
            }
            String action = path.substring(api + API.length()).toLowerCase().replaceAll("/$", "");
            if (action.equals("authentication/login") || action.equals("authentication/refreshtoken"))
            {
                signIn(exchange, action.endsWith("login"), form(new String(body, StandardCharsets.UTF_8)));
                return;
            }
            IntranetStore.User caller = caller(exchange);
            if (caller == null)
            {
                send(exchange, 401, error("The access token is missing, unknown or expired"));
                return;
            }
            JsonObject answer = action.equals("activityfeed/addimagepost")
                    ? addImagePost(exchange, body, caller)
                    : write(action, body.length == 0 ? null : new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class), caller);
            if (answer == null)
                send(exchange, 400, error("The request is not understood"));
            else
                send(exchange, 200, answer);
        }
        catch (RuntimeException e)
        {
            send(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    private JsonObject write(String action, JsonObject request, IntranetStore.User caller)
    {
        if (request == null)
            return null;
        switch (action)
        {
            case "dataloader":
                return m_store.load(request, caller);
            case "activityfeed/addpost":
                return m_store.addPost(request, caller);
            case "activityfeed/updatepost":
                return m_store.updatePost(request.get("activityID").getAsString(), request.get("postData").getAsString(), caller);
            case "activityfeed/updateimagepost":
                return m_store.updatePost(request.get("activityID").getAsString(), request.get("Caption").getAsString(), caller);
            case "activityfeed/deletepost":
                return m_store.deletePost(request.get("activityID").getAsString(), caller);
            case "activityfeed/unlikepost":
                return m_store.unlikePost(request.get("activityID").getAsString(), caller);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ sign-in and tokens

    private void signIn(HttpExchange exchange, boolean login, Map<String, String> form) throws IOException
    {
        IntranetStore.User user;
        if (login)
            user = "password".equals(form.get("grant_type")) ? m_store.login(form.get("username"), form.get("password")) : null;
        else
        {
            Session refresh = "refresh_token".equals(form.get("grant_type")) ? m_refreshTokens.remove(String.valueOf(form.get("refresh_token"))) : null;
            user = refresh != null && refresh.expires.isAfter(Instant.now()) ? m_store.user(refresh.userId) : null;
        }
        if (user == null)
        {
            send(exchange, 401, error("The user name, password or refresh token is not valid"));
            return;
        }
        Instant now = Instant.now();
        JsonObject token = new JsonObject();
        token.addProperty("access_token", newToken(m_accessTokens, user, now.plusSeconds(m_store.accessLifetime)));
        token.addProperty("refresh_token", newToken(m_refreshTokens, user, now.plusSeconds(m_store.refreshLifetime)));
        token.addProperty("created_at", now.getEpochSecond());
        token.addProperty("expires_in", m_store.accessLifetime);
        token.addProperty("refresh_expires_in", m_store.refreshLifetime);
        token.addProperty("front_end_actor_id", user.id);
        token.addProperty("id_version", "8.2.3");
        token.addProperty("security_cookie", user.securityCookie);
        token.addProperty("my_id_app_id", user.appId);
        send(exchange, 200, token);
    }

    private static String newToken(Map<String, Session> tokens, IntranetStore.User user, Instant expires)
    {
        Session session = new Session();
        session.userId = user.id;
        session.expires = expires;
        String token = UUID.randomUUID().toString();
        tokens.put(token, session);
        return token;
    }

    private IntranetStore.User caller(HttpExchange exchange)
    {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Session session = header != null && header.startsWith("Bearer ") ? m_accessTokens.get(header.substring(7)) : null;
        return session != null && session.expires.isAfter(Instant.now()) ? m_store.user(session.userId) : null;
    }

    // ------------------------------------------------------------------ image upload

    /**
     * AddImagePost: the parts "image1" (the picture) and "data" (target, caption and the upload
     * hash, which must match the caller's security cookie and app id).
     */
    private JsonObject addImagePost(HttpExchange exchange, byte[] body, IntranetStore.User caller)
    {
        Map<String, byte[]> parts = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        byte[] image = parts.get("image1");
        JsonObject data = new Gson().fromJson(new String(parts.get("data"), StandardCharsets.UTF_8), JsonObject.class);
        if (image == null || image.length == 0 || !uploadHash(caller.securityCookie, caller.appId).equals(data.get("UploadHash").getAsString()))
            return null;
        String type = image[0] == (byte) 0x89 && image[1] == 'P' ? "png" : image[0] == (byte) 0xFF && image[1] == (byte) 0xD8 ? "jpg" : "gif";
        String url = "/files/uploads/" + UUID.randomUUID() + "." + type;
        m_uploads.put(url, image);
        return m_store.addImagePost(data.get("activityFeedProfileID").getAsString(),
                data.has("Caption") ? data.get("Caption").getAsString() : "", url, caller);
    }

    /**
     * The first two hex digits of an HMAC-SHA1 of the app id, keyed with the security cookie; both
     * as ASCII with a zero byte before each byte after the first, in 18 and 4 byte arrays.
     */
    static String uploadHash(String secret, String appId)
    {
        try
        {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(spread(secret, 18), "HmacSHA1"));
            byte[] hash = mac.doFinal(spread(appId, 4));
            return String.format("%02x", hash[0] & 0xFF);
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] spread(String text, int length)
    {
        byte[] ascii = text.getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[length];
        out[0] = ascii[0];
        for (int i = 1; i < ascii.length; i++)
            out[2 * i] = ascii[i];
        return out;
    }

    private static Map<String, byte[]> multipart(String contentType, byte[] body)
    {
        byte[] boundary = ("--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.US_ASCII);
        Map<String, byte[]> parts = new HashMap<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0)
        {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            if (next < 0)
                break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = headers.replaceAll("(?s)^.*?\\bname=\"([^\"]*)\".*", "$1");
            byte[] content = new byte[next - 2 - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            parts.put(name, content);
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from)
    {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++)
        {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ files

    private void serveFile(HttpExchange exchange, String path) throws IOException
    {
        byte[] content = m_uploads.get(path);
        Path file = FOLDER.resolve("files").resolve(path.substring(1)).normalize();
        if (content == null && file.startsWith(FOLDER.resolve("files")) && Files.isRegularFile(file))
            content = Files.readAllBytes(file);
        if (content == null)
        {
            send(exchange, 404, error("No such file"));
            return;
        }
        String name = path.toLowerCase();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".gif") ? "image/gif"
                : name.endsWith(".html") ? "text/html" : name.endsWith(".csv") ? "text/csv" : "text/plain";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(content);
        }
    }

    // ------------------------------------------------------------------ plumbing

    private static Map<String, String> form(String body) throws IOException
    {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&"))
        {
            int equals = pair.indexOf('=');
            if (equals > 0)
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        return form;
    }

    private static JsonObject error(String message)
    {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        return json;
    }

    private static byte[] read(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, JsonObject json) throws IOException
    {
        byte[] bytes = new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }
}
