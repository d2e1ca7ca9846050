/*
 * VivaRadio's local server. It stands in for everything the app reaches over the network:
 *   - the station's backend (Retrofit base <base>api/): radio-app, programa-app, video-app, podcast-app;
 *   - YouTube oEmbed (base <base>): /oembed?url=https://youtu.be/{videoId}&format=json;
 *   - the news RSS 2.0 feed: /rss/{id};
 *   - the live radio stream: /stream/{id}, endless silent MP3 with ICY StreamTitle metadata
 *     ("Icy-MetaData: 1" request header) taken from data/stream/{id}.txt;
 *   - the live TV HLS playlist /tv/{name}, finite silent MP3 /audio/{seconds}.mp3, images /files/{name}.
 * It serves the files of its data directory by id; "{base}" in a text file becomes its own base URL.
 * Start from the repo root:  java stubs/server/LocalServer.java [port] [dataDir]
 * (port 8099 by default, 0 = any free port; data dir stubs/server/data or -Dvivaradio.server.data).
 * Tests: LocalServer.start(0), baseUrl(), stop().
 * Plain sockets rather than com.sun.net.httpserver: that one sends header names as "Icy-metaint", and
 * ExoPlayer looks "icy-metaint" up case-sensitively in the JDK HttpURLConnection's headers.
 */
package stubs.server;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

public class LocalServer {
    static final int METAINT = 16000, BYTES_PER_SEC = 16000, BURST = 64000; // 128 kbps
    static final byte[] FRAME = new byte[417]; // MPEG-1 Layer III, 128 kbps, 44.1 kHz, no CRC, no padding: silence
    static { FRAME[0] = (byte) 0xFF; FRAME[1] = (byte) 0xFB; FRAME[2] = (byte) 0x90; FRAME[3] = (byte) 0x64; }
    static final Pattern NAME = Pattern.compile("[A-Za-z0-9_-][A-Za-z0-9._-]*");
    static final Pattern YT_ID = Pattern.compile("(?:youtu\\.be/|[?&]v=|/embed/|/shorts/)([A-Za-z0-9_-]+)");
    static final Set<String> API = Set.of("radio-app", "programa-app", "video-app", "podcast-app");

    private final ServerSocket socket;
    private final Path data;
    private final String base;
    /**
     * A stream from this server ends after this many seconds of audio: 600 unless the
     * vivaradio.stream.seconds system property sets another value. A live radio stream keeps
     * sending until the listener disconnects.
     */
    private final long streamSeconds = Long.getLong("vivaradio.stream.seconds", 600);
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "LocalServer"); t.setDaemon(true); return t; });
    private final Future<?> accepting;
    private volatile boolean running = true;
    boolean log;

    public static LocalServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("vivaradio.server.data", "stubs/server/data")));
    }

    public static LocalServer start(int port, Path data) throws IOException {
        if (!Files.isDirectory(data)) throw new FileNotFoundException("no data directory " + data.toAbsolutePath());
        return new LocalServer(port, data);
    }

    private LocalServer(int port, Path data) throws IOException {
        this.data = data;
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        base = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        accepting = pool.submit(this::acceptLoop);
    }

    public String baseUrl() { return base; }

    public void stop() {
        running = false;
        try { socket.close(); } catch (IOException ignored) { }
        for (Socket s : open) try { s.close(); } catch (IOException ignored) { }
        pool.shutdownNow();
        // the accept thread still holds the listening socket until it wakes: wait, so the port can be bound again
        try { accepting.get(5, TimeUnit.SECONDS); } catch (InterruptedException e) { Thread.currentThread().interrupt(); } catch (ExecutionException | TimeoutException ignored) { }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        LocalServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        s.log = true;
        System.out.println("LocalServer on " + s.baseUrl());
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = socket.accept();
                open.add(s);
                pool.execute(() -> handle(s));
            } catch (IOException | RejectedExecutionException e) {
                if (running) System.err.println("LocalServer: " + e);
            }
        }
    }

    private void handle(Socket s) {
        try (s) {
            s.setSoTimeout(15000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] req = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String l = readLine(in); !l.isEmpty(); l = readLine(in)) {
                int c = l.indexOf(':');
                if (c > 0) headers.put(l.substring(0, c).trim().toLowerCase(Locale.ROOT), l.substring(c + 1).trim());
            }
            OutputStream out = new BufferedOutputStream(s.getOutputStream(), 8192);
            if (log) System.out.println(String.join(" ", req));
            if (req.length < 2) send(out, 400, "text/plain", "bad request\n".getBytes(), false);
            else route(req[0], req[1], headers, out);
            out.flush();
        } catch (IOException | InterruptedException ignored) {
            // client went away or server stopped
        } finally {
            open.remove(s);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) { if (sb.length() == 0) throw new EOFException(); break; }
            if (b != '\r' && sb.length() < 8192) sb.append((char) b);
        }
        return sb.toString();
    }

    private void route(String method, String target, Map<String, String> h, OutputStream out)
            throws IOException, InterruptedException {
        boolean head = method.equals("HEAD");
        if (!head && !method.equals("GET")) { send(out, 405, "text/plain", "GET only\n".getBytes(), false); return; }
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q), query = q < 0 ? "" : target.substring(q + 1);
        String[] p = path.replaceAll("^/+|/+$", "").split("/");
        if (p.length == 3 && p[0].equals("api") && API.contains(p[1])) file(out, p[1], p[2] + ".json", head);
        else if (p.length == 2 && p[0].equals("rss")) file(out, "rss", p[1] + ".xml", head);
        else if (p.length == 2 && (p[0].equals("files") || p[0].equals("tv"))) file(out, p[0], p[1], head);
        else if (p.length == 2 && p[0].equals("stream")) stream(out, p[1], "1".equals(h.get("icy-metadata")), head);
        else if (p.length == 2 && p[0].equals("audio") && p[1].matches("\\d{1,3}\\.mp3")) audio(out, Integer.parseInt(p[1].replace(".mp3", "")), head);
        else if (p.length == 1 && p[0].equals("oembed")) {
            String url = "";
            for (String kv : query.split("&"))
                if (kv.startsWith("url=")) url = URLDecoder.decode(kv.substring(4), StandardCharsets.UTF_8);
            Matcher m = YT_ID.matcher(url);
            // A body comes back only for a video id that has a data/oembed/{id}.json file, and any
            // other id gets 404. YouTube's oEmbed endpoint answers for public videos without any
            // such file.
            if (m.find()) file(out, "oembed", m.group(1) + ".json", head);
            else send(out, 400, "text/plain", "no YouTube url\n".getBytes(), head);
        } else send(out, 404, "text/plain", "not found\n".getBytes(), head);
    }

    /** data/{dir}/{name}; text files get "{base}" replaced by the base URL. */
    private void file(OutputStream out, String dir, String name, boolean head) throws IOException {
        Path f = data.resolve(dir).resolve(name);
        if (!NAME.matcher(name).matches() || !Files.isRegularFile(f)) { send(out, 404, "text/plain", "not found\n".getBytes(), head); return; }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = switch (ext) {
            case "json" -> "application/json; charset=utf-8";
            case "xml" -> dir.equals("rss") ? "application/rss+xml; charset=utf-8" : "application/xml; charset=utf-8";
            case "m3u8" -> "application/vnd.apple.mpegurl";
            case "txt" -> "text/plain; charset=utf-8";
            case "html" -> "text/html; charset=utf-8";
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "gif" -> "image/gif";
            case "mp3" -> "audio/mpeg";
            default -> "application/octet-stream";
        };
        byte[] body = Files.readAllBytes(f);
        if (type.contains("charset") || ext.equals("m3u8"))
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        send(out, 200, type, body, head);
    }

    private static void send(OutputStream out, int code, String type, byte[] body, boolean head) throws IOException {
        header(out, code, type, body.length);
        if (!head) out.write(body);
    }

    private static void header(OutputStream out, int code, String type, long length, String... extra) throws IOException {
        String reason = switch (code) {
            case 200 -> "OK"; case 400 -> "Bad Request"; case 404 -> "Not Found"; default -> "Method Not Allowed";
        };
        StringBuilder sb = new StringBuilder("HTTP/1.1 " + code + " " + reason + "\r\nContent-Type: " + type + "\r\n");
        if (length >= 0) sb.append("Content-Length: ").append(length).append("\r\n");
        for (String e : extra) sb.append(e).append("\r\n");
        sb.append("Cache-Control: no-cache\r\nConnection: close\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** A finite silent MP3 of about the given seconds (HLS segments, a podcast that ends). */
    private static void audio(OutputStream out, int seconds, boolean head) throws IOException {
        int frames = (int) Math.round(seconds * 44100.0 / 1152);
        header(out, 200, "audio/mpeg", (long) frames * FRAME.length);
        if (!head) for (int i = 0; i < frames; i++) out.write(FRAME);
    }

    /** Endless (streamSeconds) silent MP3, a burst then real time; ICY metadata every METAINT audio bytes. */
    private void stream(OutputStream out, String id, boolean icy, boolean head) throws IOException, InterruptedException {
        Path f = data.resolve("stream").resolve(id + ".txt");
        if (!NAME.matcher(id).matches() || !Files.isRegularFile(f)) { send(out, 404, "text/plain", "no such stream\n".getBytes(), head); return; }
        List<String> extra = new ArrayList<>(List.of("icy-name: VivaRadio " + id, "icy-genre: Variety", "icy-br: 128"));
        if (icy) extra.add("icy-metaint: " + METAINT);
        header(out, 200, "audio/mpeg", -1, extra.toArray(new String[0]));
        if (head) return;
        long start = System.nanoTime(), sent = 0, limit = streamSeconds * BYTES_PER_SEC;
        int framePos = 0, untilMeta = METAINT;
        String last = "";
        byte[] chunk = new byte[4000];
        while (running && sent < limit) {
            if (sent >= BURST + (System.nanoTime() - start) / 1e9 * BYTES_PER_SEC) { out.flush(); Thread.sleep(50); continue; }
            int n = icy ? Math.min(chunk.length, untilMeta) : chunk.length;
            for (int i = 0; i < n; i++, framePos = (framePos + 1) % FRAME.length) chunk[i] = FRAME[framePos];
            out.write(chunk, 0, n);
            sent += n;
            if (icy && (untilMeta -= n) == 0) {
                untilMeta = METAINT;
                String t = title(f, last);
                out.write(t.equals(last) ? new byte[1] : icyBlock(t)); // a title only when it changes
                last = t;
            }
        }
    }

    private static String title(Path f, String fallback) {
        try { return Files.readString(f, StandardCharsets.UTF_8).trim(); } catch (IOException e) { return fallback; }
    }

    static byte[] icyBlock(String title) {
        byte[] text = ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
        int n = Math.min(255, (text.length + 15) / 16);
        byte[] block = new byte[1 + n * 16];
        block[0] = (byte) n;
        System.arraycopy(text, 0, block, 1, Math.min(text.length, n * 16));
        return block;
    }
}
