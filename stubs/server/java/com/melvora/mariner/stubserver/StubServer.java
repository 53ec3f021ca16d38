// Stand-in for the app's backend (the real one cannot be had): a JDK-only HTTP/HTTPS server on
// 127.0.0.1 that the app's OkHttp clients reach as their proxy (plain requests in absolute form,
// HTTPS as CONNECT host:443 and then TLS on the same socket with a keytool-made certificate).
package com.melvora.mariner.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/** The backend stand-in: {@link #start()} once, then {@link #setClientProperties()} for the app's clients. */
public final class StubServer {

    /** Every host name the app's code names; all of them are this one backend. */
    static final String[] HOSTS = {
            "www.server.example", "api.service.example", "www.quizbank.example", "www.pay-server.example",
            "api.backend.example", "api.exam-host.example", "api.example", "api.server.example", "backend.example",
            "exam-service.example", "service.example", "www.answer-service.example", "www.api-host.example",
            "www.api.example", "www.app-host.example", "www.app-server.example", "www.backend.example",
            "www.company-info.example", "www.download.example", "www.exam-service.example",
            "www.feedback-server.example", "www.forum-service.example", "www.guarantee-app.example",
            "www.harbor-api.example", "www.host.example", "www.mariner-api.example", "www.mariner-post.example",
            "www.mariner.example", "www.pay-api.example", "www.quiz-server.example", "www.quizserver.example",
            "www.recruit-service.example", "www.service-host.example", "www.service.example",
            "www.shipping-jobs.example", "www.store-api.example", "www.updates.example", "www.uploads.example",
            "www.video-service.example", "www.mariner-app.example", "www.maritime-portal.example",
            "www.news-board.example", "www.portal.example", "www.vipservice.example", "localhost"};

    static final String STORE_PASSWORD = "stubpass";

    private static StubServer instance;

    private final ServerSocket serverSocket;
    private final File trustStore;
    private final SSLContext sslContext;

    private StubServer() throws Exception {
        File dir = Files.createTempDirectory("stubserver").toFile();
        File keyStore = new File(dir, "server.p12");
        trustStore = new File(dir, "trust.p12");
        File cert = new File(dir, "server.pem");
        for (File f : new File[]{dir, keyStore, trustStore, cert}) f.deleteOnExit();
        StringBuilder san = new StringBuilder("SAN=");
        for (String host : HOSTS) san.append(san.length() > 4 ? "," : "").append("dns:").append(host);
        san.append(",ip:127.0.0.1");
        keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=www.server.example", "-ext", san.toString(), "-keystore", keyStore.getPath(),
                "-storetype", "PKCS12", "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "stub", "-file", cert.getPath(), "-keystore", keyStore.getPath(),
                "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(), "-keystore",
                trustStore.getPath(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        sslContext = serverContext(keyStore);
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "stub-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts the server once per class loader (idempotent) and returns it; the store is seeded. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                Store.reset();
                instance = new StubServer();
            } catch (Exception e) {
                throw new IllegalStateException("stub server failed to start", e);
            }
        }
        return instance;
    }

    /** The loopback port the server listens on. */
    public static int port() {
        return start().serverSocket.getLocalPort();
    }

    /** Points the JVM's HTTP and HTTPS clients at this server: proxy properties plus the trust store. */
    public static void setClientProperties() {
        StubServer server = start();
        String port = String.valueOf(server.serverSocket.getLocalPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("javax.net.ssl.trustStore", server.trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** The last SMS code the server made for this phone on /login/code, or null. */
    public static String lastCode(String phone) {
        return Store.lastCode(phone);
    }

    /** Drops what the app stored and reloads the seed. */
    public static void reset() {
        Store.reset();
    }

    /** The pay services' notification: marks the order (out_trade_no or id) paid and applies what it bought. */
    public static boolean markPaid(String outTradeNo) {
        synchronized (Store.class) {
            return PayApi.markPaid(outTradeNo);
        }
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool");
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    /** Inside a Robolectric JVM Conscrypt is provider #1 and SunJSSE cannot start: use Conscrypt there. */
    private static SSLContext serverContext(File keyStoreFile) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        boolean conscrypt = Security.getProvider("Conscrypt") != null;
        KeyManagerFactory kmf;
        try {
            kmf = conscrypt ? KeyManagerFactory.getInstance("PKIX", "Conscrypt")
                    : KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        } catch (Exception e) {
            kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        }
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ctx = conscrypt ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(() -> serve(socket), "stub-server-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (serverSocket.isClosed()) return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            socket.setSoTimeout(30_000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            String first = readLine(in);
            if (first == null) return;
            if (first.toUpperCase(Locale.ROOT).startsWith("CONNECT ")) {
                String authority = first.split(" ")[1];
                String host = authority.contains(":") ? authority.substring(0, authority.lastIndexOf(':')) : authority;
                readHeaders(in);
                // The 200 reply goes out without any attempt to reach the named host. A real proxy
                // would connect to that host first, so here even an unknown or unreachable host
                // still gets a tunnel.
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                // A real proxy would relay the encrypted bytes to the named host. Here the server
                // ends the TLS session itself, with its own certificate, and answers the tunnelled
                // requests on the same socket.
                SSLSocket tls = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, socket.getPort(), true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                socket = tls;
                in = new BufferedInputStream(tls.getInputStream());
                out = new BufferedOutputStream(tls.getOutputStream());
                first = readLine(in);
                while (first != null && handle(first, in, out, host)) first = readLine(in);
            } else {
                while (first != null && handle(first, in, out, null)) first = readLine(in);
            }
        } catch (Exception ignored) {
            // the client went away, or the connection idled out
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Handles one request; true to keep the connection open for the next one. */
    private boolean handle(String requestLine, InputStream in, OutputStream out, String tunnelHost) throws IOException {
        if (requestLine.isEmpty()) return true;
        String[] parts = requestLine.split(" ");
        if (parts.length < 3) return false;
        Map<String, String> headers = readHeaders(in);
        byte[] body = readBody(in, headers);
        String target = parts[1];
        String host = tunnelHost != null ? tunnelHost : headers.getOrDefault("host", "");
        int scheme = target.startsWith("/") ? -1 : target.indexOf("://");
        // A real forward proxy would pass an absolute-form request on to the named host. Here that
        // host is only recorded on the request, and the request is answered by this server.
        if (scheme >= 0) {
            int slash = target.indexOf('/', scheme + 3);
            host = target.substring(scheme + 3, slash < 0 ? target.length() : slash);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        Req req = new Req(parts[0].toUpperCase(Locale.ROOT), host, target, headers, body);
        Reply reply;
        try {
            reply = Api.dispatch(req);
        } catch (Exception e) {
            reply = Reply.envelope("500000", "服务器错误: " + e, new com.google.gson.JsonObject());
        }
        boolean close = "close".equalsIgnoreCase(headers.get("connection")) || parts[2].equals("HTTP/1.0");
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(reply.status).append(reply.status == 200 ? " OK" : " Error").append("\r\n");
        head.append("Content-Type: ").append(reply.contentType).append("\r\n");
        head.append("Content-Length: ").append(reply.body.length).append("\r\n");
        head.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equals(req.method)) out.write(reply.body);
        out.flush();
        return !close;
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return headers;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) break;
                int semi = size.indexOf(';');
                int n = Integer.parseInt((semi < 0 ? size : size.substring(0, semi)).trim(), 16);
                if (n == 0) {
                    readHeaders(in); // trailers
                    break;
                }
                body.write(readN(in, n));
                readLine(in);
            }
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : readN(in, Integer.parseInt(length.trim()));
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(b, off, n - off);
            if (r < 0) throw new IOException("body cut short");
            off += r;
        }
        return b;
    }

    /** A CRLF (or LF) terminated line as UTF-8, without the terminator; null at end of stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') line.write(c);
        }
        if (c == -1 && line.size() == 0) return null;
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int r;
        while ((r = in.read(buf)) != -1) out.write(buf, 0, r);
        return out.toByteArray();
    }
}
