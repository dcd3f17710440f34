package videoinfoserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.ellerio.ApiKeys;

/**
 * Stand-in for the remote video-info service that app/ellerio/VideoInfoApi posts a link to (the
 * real one cannot be reached from here; the "video_info_host" setting points the app at this one).
 * It listens on 127.0.0.1, reads the link from the request, fetches that page and answers with the
 * page's video sources (video/source tags and og:video), title, thumbnail and duration, in the
 * JSON shape VideoInfoApi.parseVideoInfo reads under the app's own ApiKeys names, AES/CBC-encrypted
 * with the key and IV that VideoInfoCallback decrypts with. A page without videos answers code 404.
 */
public class VideoInfoServer implements Runnable {
    public final ServerSocket socket;
    public final String key;
    public final byte[] iv;

    public VideoInfoServer(String key, byte[] iv) throws IOException {
        this.socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        this.key = key;
        this.iv = iv;
        Thread thread = new Thread(this, "video-info-server");
        thread.setDaemon(true);
        thread.start();
    }

    public String getHost() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void close() throws IOException {
        socket.close();
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                InputStream in = client.getInputStream();
                String head = readHead(in);
                Matcher length = Pattern.compile("(?i)content-length:\\s*(\\d+)").matcher(head);
                byte[] body = new byte[length.find() ? Integer.parseInt(length.group(1)) : 0];
                for (int n = 0; n < body.length; ) n += Math.max(0, in.read(body, n, body.length - n));
                String link = new JSONObject(new String(body, StandardCharsets.UTF_8)).getString(ApiKeys.apiKey16);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv));
                byte[] reply = cipher.doFinal(describe(link).toString().getBytes(StandardCharsets.UTF_8));
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: "
                        + reply.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(reply);
                out.flush();
            } catch (Exception e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            head.write(c);
            String text = head.toString("US-ASCII");
            if (text.endsWith("\r\n\r\n")) return text;
        }
        return head.toString("US-ASCII");
    }

    /**
     * The answer for one link, worked out from the page the link points to.
     */
    public JSONObject describe(String link) throws Exception {
        String page = fetch(link);
        JSONArray formats = new JSONArray();
        Matcher video = Pattern.compile("<(?:video|source)\\b[^>]*?\\bsrc=\"([^\"]+)\"[^>]*>|<meta[^>]+property=\"og:video\"[^>]+content=\"([^\"]+)\"").matcher(page);
        while (video.find()) {
            String tag = video.group();
            URL url = new URL(new URL(link), video.group(1) != null ? video.group(1) : video.group(2));
            String path = url.getPath();
            JSONObject format = new JSONObject();
            format.put(ApiKeys.apiKey16, url.toString());
            format.put(ApiKeys.apiKey21, contentLength(url));
            format.put(ApiKeys.apiKey20, path.contains(".") ? path.substring(path.lastIndexOf('.') + 1).toUpperCase() : "MP4");
            String width = attribute(tag, "width"), height = attribute(tag, "height");
            if (!width.isEmpty() && !height.isEmpty()) format.put(ApiKeys.apiKey17, width + "x" + height);
            formats.put(format);
        }
        JSONObject reply = new JSONObject();
        if (formats.length() == 0) {
            return reply.put(ApiKeys.apiKey24, 404);
        }
        JSONObject data = new JSONObject();
        data.put("id", Integer.toHexString(link.hashCode()));
        data.put(ApiKeys.apiKey23, find(page, "<title>([^<]*)</title>"));
        data.put(ApiKeys.apiKey18, find(page, "<meta[^>]+property=\"og:image\"[^>]+content=\"([^\"]+)\""));
        data.put(ApiKeys.apiKey19, find(page, "<meta[^>]+property=\"video:duration\"[^>]+content=\"([^\"]+)\""));
        data.put(ApiKeys.apiKey15, formats);
        return reply.put(ApiKeys.apiKey24, 200).put(ApiKeys.apiKey22, data);
    }

    static String attribute(String tag, String name) {
        return find(tag, "\\b" + name + "=\"(\\d+)\"");
    }

    static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(text);
        return m.find() ? m.group(1).trim() : "";
    }

    static String fetch(String link) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    static long contentLength(URL url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("HEAD");
            long length = connection.getContentLengthLong();
            connection.disconnect();
            return Math.max(length, 0);
        } catch (IOException e) {
            return 0;
        }
    }
}
