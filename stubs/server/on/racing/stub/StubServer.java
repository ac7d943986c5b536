package on.racing.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for every server the app talks to, on 127.0.0.1, built on the JDK's own HTTP server.
 *
 * <p>The app finds it only through its settings: {@code R.string.BASE_URL_CONFIG} (where the remote
 * config is downloaded) and the {@code cdn_host} block of that config and of the bundled fallback
 * asset, which point every host at {@link #DATA_BASE_URL}. One server answers for all of them:
 * <ul>
 * <li>CDN and config files (remote config, race-day data under {@code calcdata/apps_data/}, news,
 * videos, classroom, secretary, racing messages, live status, help pages, ad-server XML, house-ad
 * HTML) are files under the data directory ({@code -Dstub.data}, default {@code stubs/data}), looked up
 * by path; query strings are ignored and nothing in them is decoded. A missing file answers 404; a
 * missing {@code name_sc.ext} answers {@code name.ext}. Text files mention
 * {@link #DATA_BASE_URL}; when the server runs on another port that address is rewritten on the way
 * out.</li>
 * <li>{@code js/serverTimeJson.js} answers the current time (yyyyMMddHHmmss, this JVM's time zone), or
 * the fixed value of {@code -Dstub.serverTime} when set.</li>
 * <li>The news list of the current server day ({@code bknrac/bkn/js/<yyyyMMdd>/news_dailyList_<n>.js})
 * is served from {@code bknrac/bkn/js/today/}.</li>
 * <li>The members' API ({@code api/auth/…}, {@code api/mem/…}, {@code horseBoss/app/…}) works on an
 * in-memory account store, see {@link Members}. Nothing is ever paid for: coin purchases and paid
 * content always answer "not bought" / "not enough coins".</li>
 * <li>Push registration ({@code push/register}, the app's {@code R.string.awsServlet}) and the
 * diagnostic report ({@code cgi-bin/mobile/reportActionPush.cgi}) are recorded as received; the
 * Base64 push body is kept as it came, undecoded.</li>
 * </ul>
 */
public final class StubServer {
    /** The port the app's settings name. */
    public static final int DEFAULT_PORT = 8765;
    /** The address every host in the data files and in the bundled config points at. */
    public static final String DATA_BASE_URL = "http://127.0.0.1:" + DEFAULT_PORT;

    private static final Pattern NEWS_LIST = Pattern.compile("bknrac/bkn/js/(\\d{8})/(news_dailyList_\\d+\\.js)");
    private static final Pattern IMAGE = Pattern.compile("(?i).+\\.(png|jpe?g|gif|webp)");

    private static HttpServer server;
    private static ExecutorService executor;
    private static int port;
    private static Path dataDir;
    private static Members members;
    private static volatile boolean verbose;
    private static final List<String> pushBodies = Collections.synchronizedList(new ArrayList<>());
    private static final List<Report> reports = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** A diagnostic report: its text parts, and the name and size of each attached file. */
    public record Report(Map<String, String> fields, List<String> files) {}

    private StubServer() {}

    /** Starts the server on 127.0.0.1 at {@code port} (0 = any free port) and returns the port. */
    public static synchronized int start(int requestedPort) throws IOException {
        if (server != null) return port;
        dataDir = Paths.get(System.getProperty("stub.data", "stubs/data")).toAbsolutePath().normalize();
        members = new Members(dataDir);
        pushBodies.clear();
        reports.clear();
        requests.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 50);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", StubServer::handle);
        server.start();
        port = server.getAddress().getPort();
        return port;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
        members = null;
    }

    /** The root address of the running server, with a trailing slash. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The server's current time as yyyyMMddHHmmss. */
    public static String serverTime() {
        String fixed = System.getProperty("stub.serverTime", "");
        if (fixed.matches("\\d{14}")) return fixed;
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /** E-mails the members' API has sent (verification, password reset, account deletion). */
    public static List<Members.Mail> sentMails() {
        return members == null ? List.of() : members.mails();
    }

    /** The {@code content} of every push-registration POST, as received. */
    public static List<String> pushRegistrations() {
        synchronized (pushBodies) {
            return List.copyOf(pushBodies);
        }
    }

    /** Every request served so far, as "METHOD URI -> status". */
    public static List<String> requests() {
        synchronized (requests) {
            return List.copyOf(requests);
        }
    }

    public static List<Report> reports() {
        synchronized (reports) {
            return List.copyOf(reports);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        verbose = true;
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stand-in server on " + baseUrl() + " (data " + dataDir + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        new CountDownLatch(1).await();
    }

    private static void handle(HttpExchange ex) throws IOException {
        Req req = null;
        try {
            req = new Req(ex);
            route(req);
        } catch (RuntimeException | IOException e) {
            if (req != null && req.status == 0) {
                try {
                    req.send(500, "text/plain; charset=utf-8", String.valueOf(e));
                } catch (IOException ignored) {
                }
            }
            if (verbose) e.printStackTrace();
        } finally {
            String line = ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + (req == null ? 500 : req.status);
            requests.add(line);
            if (verbose) System.out.println(line);
            String log = System.getProperty("stub.log", "");
            if (!log.isEmpty()) {
                try {
                    Files.write(Paths.get(log), (line + "\n").getBytes(StandardCharsets.UTF_8),
                            java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
                } catch (IOException ignored) {
                }
            }
            ex.close();
        }
    }

    private static void route(Req req) throws IOException {
        String path = req.path;
        if (path.startsWith("api/")) {
            members.api(req);
        } else if (path.startsWith("horseBoss/app/") && !IMAGE.matcher(path).matches()) {
            members.app(req);
        } else if (path.equals("js/serverTimeJson.js")) {
            JsonObject o = new JsonObject();
            o.addProperty("serverTime", serverTime());
            req.send(200, "application/javascript; charset=utf-8", o.toString());
        } else if (path.equals("push/register") && req.method.equals("POST")) {
            push(req);
        } else if (path.equals("cgi-bin/mobile/reportActionPush.cgi") && req.method.equals("POST")) {
            report(req);
        } else if (path.equals("mobile/www/delivery/ax.php")) {
            String zone = req.q("zoneid").replaceAll("[^0-9A-Za-z]", "");
            Path zoned = dataDir.resolve("mobile/www/delivery/ax_" + zone + ".xml");
            serveFile(req, Files.isRegularFile(zoned) ? zoned : dataDir.resolve("mobile/www/delivery/ax.xml"));
        } else if (path.equals("mlog/matomo.php")) {
            req.send(204, null, new byte[0]);
        } else {
            Matcher news = NEWS_LIST.matcher(path);
            if (news.matches() && news.group(1).equals(serverTime().substring(0, 8))) {
                path = "bknrac/bkn/js/today/" + news.group(2);
            }
            serveStatic(req, path);
        }
    }

    private static void serveStatic(Req req, String path) throws IOException {
        Path file = dataDir.resolve(path).normalize();
        boolean inside = file.startsWith(dataDir) && !path.startsWith("api-data") && !path.contains("..");
        if (inside && !Files.isRegularFile(file) && path.contains("_sc.")) {
            file = dataDir.resolve(path.replace("_sc.", ".")).normalize();
        }
        if (inside && Files.isRegularFile(file)) {
            serveFile(req, file);
        } else {
            req.send(404, "text/plain; charset=utf-8", "not found: " + path);
        }
    }

    private static void serveFile(Req req, Path file) throws IOException {
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        String type = contentType(name);
        byte[] data = Files.readAllBytes(file);
        if (type.contains("charset") && port != DEFAULT_PORT) {
            data = new String(data, StandardCharsets.UTF_8).replace(DATA_BASE_URL, "http://127.0.0.1:" + port)
                    .getBytes(StandardCharsets.UTF_8);
        }
        req.send(200, type, data);
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "js": return "application/javascript; charset=utf-8";
            case "json": return Req.JSON;
            case "html": case "htm": return "text/html; charset=utf-8";
            case "xml": return "text/xml; charset=utf-8";
            case "properties": case "txt": return "text/plain; charset=utf-8";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            default: return "application/octet-stream";
        }
    }

    private static int endpointSeq;

    /** Push registration: keeps the body as sent and answers success with an endpoint id. */
    private static void push(Req req) throws IOException {
        String content = req.form().get("content");
        if (content == null || content.isEmpty()) {
            req.send(400, Req.JSON, "{\"status\":\"fail\",\"reason\":\"missing content\"}");
            return;
        }
        int seq;
        synchronized (pushBodies) {
            pushBodies.add(content);
            seq = ++endpointSeq;
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("reason", "");
        o.addProperty("endpoint", "arn:aws:sns:ap-east-1:000000000000:endpoint/GCM/horseboss/stub-" + seq);
        req.json(200, o);
    }

    /** Diagnostic report (multipart/form-data): records the text parts and the attached files. */
    private static void report(Req req) throws IOException {
        String type = req.header("Content-Type");
        int b = type.indexOf("boundary=");
        if (b < 0) {
            req.send(400, "text/plain; charset=utf-8", "multipart body expected");
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(req.body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();
        for (String part : raw.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                files.add(file.group(1) + " (" + value.length() + " bytes)");
            } else if (name.find()) {
                fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        reports.add(new Report(fields, files));
        req.send(200, "text/plain; charset=utf-8", "OK");
    }
}
