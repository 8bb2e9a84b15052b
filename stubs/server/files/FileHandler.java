package server.files;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import server.Store;

/**
 * The file storage of the API server stand-in, under "/files/": a PUT keeps the body as the file
 * at that path (the app's uploads), a GET answers a kept file, else the file of that path in the
 * "files" folder beside the seed (web game pages, videos). It holds from the start
 * "video/discover.wav", one second of silence written with the JDK's sound API, the media the seed's
 * users play in the discover feed (no video encoder is at hand to make a video).
 */
public class FileHandler {

    public static final String PREFIX = "/files/";

    private final Path root;
    private final Map<String, byte[]> uploaded = new HashMap<>();

    public FileHandler(Store store) {
        root = store.seedDir().resolve("files").normalize();
        uploaded.put("video/discover.wav", silence());
    }

    /** Answers the exchange when its path is a file path; false for any other path. */
    public boolean serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith(PREFIX)) {
            return false;
        }
        String name = path.substring(PREFIX.length());
        String method = exchange.getRequestMethod().toUpperCase();
        if ("PUT".equals(method) || "POST".equals(method)) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (uploaded) {
                uploaded.put(name, body);
            }
            answer(exchange, 200, new byte[0], "text/plain");
            return true;
        }
        byte[] data;
        synchronized (uploaded) {
            data = uploaded.get(name);
        }
        Path file = root.resolve(name).normalize();
        if (data == null && file.startsWith(root) && Files.isRegularFile(file)) {
            data = Files.readAllBytes(file);
        }
        if (data == null) {
            answer(exchange, 404, new byte[0], "text/plain");
        } else {
            answer(exchange, 200, data, type(name));
        }
        return true;
    }

    /** One second of silence, 8 kHz 16-bit mono PCM, as a WAV file. */
    private static byte[] silence() {
        AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[16000]), format, 8000),
                    AudioFileFormat.Type.WAVE, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String type(String name) {
        if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (name.endsWith(".wav")) {
            return "audio/wav";
        }
        if (name.endsWith(".jpg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static void answer(HttpExchange exchange, int status, byte[] data, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(data);
        }
    }

    /** The address of a stored path as the app reached this server ("files/..." or "/files/..."); one with a scheme as it is. */
    public static String address(String host, String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        return "http://" + (host == null ? "localhost" : host) + (path.startsWith("/") ? "" : "/") + path;
    }

    /** The address of a file an upload put at its remote path ("/cover/a.jpg"), which this storage keeps under "files/"; one with a scheme as it is. */
    public static String storedAddress(String host, String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        return address(host, PREFIX + (path.startsWith("/") ? path.substring(1) : path));
    }
}
