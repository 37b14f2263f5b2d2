// Stands in for the exam backend (API, training portal, config, web pages, OSS bucket): HTTPS on 127.0.0.1:443,
// plain HTTP on :80 for the OSS endpoint. Tests: Backend b = StandInServer.startDefault(); (idempotent; needs the
// surefire argLine: hosts file, trust store, -Dstandin.keystore). State is in b: b.user(id).face_ok = false fails
// face checks, b.exam(id).oss_deny = true refuses uploads, b.sms/b.captchas hold issued codes, b.feedback, b.logs,
// b.objects, b.fail = n answers the next n requests with HTTP 500; StandInServer.reset() reloads stubs/standin/seed.json.
// Own program: see main().
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves every request on both an HTTPS server and a plain HTTP server through one handler. The
 * handler turns each exchange into a Req, putting query and form or multipart fields in q, file
 * parts in files, and the token from a header or cookie. It then passes the Req to the shared
 * Backend while holding the class lock and writes the returned Res back. start loads a Backend
 * through reset when none exists, and builds the TLS context from a PKCS12 keystore before binding
 * either port. png and apk build image and zip bytes in memory.
 */
public class StandInServer {
    private static HttpsServer server;
    private static HttpServer plain;
    private static volatile Backend backend;

    /** A parsed request: query and form/multipart fields merged in q, file parts in files. */
    public static class Req {
        public String method, host, path, token;
        public Map<String, String> q = new LinkedHashMap<>();
        public Map<String, byte[]> files = new HashMap<>();
        public Map<String, String> headers = new HashMap<>();
        public byte[] body;
    }

    public static class Res {
        public int status = 200;
        public String type;
        public byte[] body;
        public Map<String, String> headers = new LinkedHashMap<>();

        public Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final AutoCloseable CLOSER = StandInServer::stop;

    public static synchronized Backend startDefault() throws Exception {
        Object other = System.getProperties().get("standin.closer");
        if (server == null || other != CLOSER) {
            // another sandbox class loader may have started its own copy: stop it, this one takes the port
            if (other instanceof AutoCloseable) {
                ((AutoCloseable) other).close();
            }
            stop();
            start("127.0.0.1", 443, 80);
            System.getProperties().put("standin.closer", CLOSER);
        }
        return backend;
    }

    public static Backend backend() {
        return backend;
    }

    public static synchronized Backend reset() throws Exception {
        backend = Backend.load();
        return backend;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            plain.stop(0);
            server = null;
        }
    }

    /** HTTPS on port; plain HTTP on httpPort for the OSS endpoint (the OSS SDK refuses https to hosts Robolectric resolves). */
    public static synchronized void start(String addr, int port, int httpPort) throws Exception {
        if (backend == null) {
            reset();
        }
        char[] pass = System.getProperty("standin.storepass", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/standin.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm(), "SunJSSE");
        kmf.init(ks, pass);
        // JDK TLS pinned: Robolectric puts Conscrypt first
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        warmUpJsse(ctx);
        server = HttpsServer.create(new InetSocketAddress(addr, port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        plain = HttpServer.create(new InetSocketAddress(addr, httpPort), 64);
        for (HttpServer s : new HttpServer[]{server, plain}) {
            s.createContext("/", StandInServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
    }

    // SunJSSE's NamedGroup init asks provider #1 for EC curves; Conscrypt fails on F2m curves. Init without it.
    private static void warmUpJsse(SSLContext ctx) {
        Provider[] ps = Security.getProviders();
        for (int i = 0; i < ps.length; i++) {
            if (ps[i].getName().equals("Conscrypt")) {
                Security.removeProvider("Conscrypt");
                try {
                    ctx.createSSLEngine();
                } finally {
                    Security.insertProviderAt(ps[i], i + 1);
                }
                return;
            }
        }
        ctx.createSSLEngine();
    }

    /** mvn -o -q generate-test-resources exec:java@standin, or java -cp gson.jar stubs/standin/StandInServer.java */
    public static void main(String[] args) throws Exception {
        String port = args.length > 0 ? args[0] : "443", httpPort = args.length > 1 ? args[1] : "80";
        start("127.0.0.1", Integer.parseInt(port), Integer.parseInt(httpPort));
        System.out.println("stand-in listening on https://127.0.0.1:" + port + " and http://127.0.0.1:" + httpPort
                + " (hosts file: target/standin/hosts, CA: target/standin/standin.crt)");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            r.path = ex.getRequestURI().getPath();
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            parseForm(ex.getRequestURI().getRawQuery(), r.q);
            String ct = r.host.endsWith(".oss.exam-portal.example") ? "" : r.headers.getOrDefault("content-type", "");
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(r.body, StandardCharsets.UTF_8), r.q);
            } else if (ct.startsWith("multipart/")) {
                parseMultipart(r, ct);
            }
            r.token = r.headers.get("token");
            Matcher m = Pattern.compile("(?:^|;\\s*)token=([^;]*)").matcher(r.headers.getOrDefault("cookie", ""));
            if (m.find()) {
                r.token = m.group(1);
            }
            Res res;
            synchronized (StandInServer.class) {
                res = backend.handle(r);
            }
            res.headers.put("Content-Type", res.type);
            res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            boolean head = r.method.equals("HEAD");
            if (head) {
                ex.getResponseHeaders().set("Content-Length", "" + res.body.length);
            }
            ex.sendResponseHeaders(res.status, head ? -1 : res.body.length == 0 ? -1 : res.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                if (!head) {
                    out.write(res.body);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ex.close();
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(Req r, String ct) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int i = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (i < 0 || !name.find() || part.length() < i + 6) {
                continue;
            }
            byte[] value = part.substring(i + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, i).contains("filename=")) {
                r.files.put(name.group(1), value);
            } else {
                r.q.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static final int[] DIGITS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};

    /** A grey PNG showing the given digits (3x5 glyphs, scaled), or a plain tile when text is empty. */
    static byte[] png(String text, int scale) throws Exception {
        int n = Math.max(text.length(), 1), w = (n * 4 + 1) * scale, h = 7 * scale;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int gx = x / scale - 1, gy = y / scale - 1, c = gx / 4, col = gx % 4;
                boolean on = gx >= 0 && gy >= 0 && gy < 5 && col < 3 && c < text.length()
                        && (DIGITS[text.charAt(c) - '0'] >> (14 - gy * 3 - col) & 1) == 1;
                raw.write(on ? 0x20 : 0xD8);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[raw.size() + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 0, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int len = data.length;
        long c = crc.getValue();
        out.write(new byte[]{(byte) (len >> 24), (byte) (len >> 16), (byte) (len >> 8), (byte) len});
        out.write(t);
        out.write(data);
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** The "APK" offered for updates: a zip holding a manifest placeholder and the version. */
    static byte[] apk(String version) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest versionCode=\"" + version + "\"/>").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
