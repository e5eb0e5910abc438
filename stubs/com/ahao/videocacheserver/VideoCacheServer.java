package com.ahao.videocacheserver;

import android.util.Log;

import com.ahao.videocacheserver.util.Constant;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Stand-in for the local video cache proxy. start() opens a server on a free loopback port.
 * getLocalProxyUrl(url) gives an address on it; a GET there answers with the remote file, which is
 * fetched whole on the first request and then served from cacheRoot. The cache is kept under
 * maxSize bytes by deleting the least recently used files.
 */
public class VideoCacheServer {

    private static final String TAG = "VideoCacheServer";

    private final File cacheRoot;
    private final long maxSize;
    private ServerSocket serverSocket;

    public VideoCacheServer(String cacheRoot, long maxSize) {
        // Own folder, so trimming never touches other files under cacheRoot.
        this.cacheRoot = new File(cacheRoot, "video-cache");
        this.maxSize = maxSize;
    }

    /** Returns the port, or -1 when no port could be opened. */
    public int start() {
        try {
            serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            Log.e(TAG, "start failed", e);
            return -1;
        }
        Thread thread = new Thread(this::acceptLoop, TAG);
        thread.setDaemon(true);
        thread.start();
        return serverSocket.getLocalPort();
    }

    /** Non-http addresses (local files) and calls before start() get the address back as it is. */
    public String getLocalProxyUrl(String url) {
        if (serverSocket == null || url == null || !url.startsWith("http")) {
            return url;
        }
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket socket = serverSocket.accept();
                new Thread(() -> serve(socket), TAG).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
            String requestLine = reader.readLine();
            String header;
            while ((header = reader.readLine()) != null && !header.isEmpty()) {
                // headers are not used
            }
            OutputStream out = s.getOutputStream();
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || parts[1].length() < 2) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes("UTF-8"));
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            if (Constant.enableLog) {
                Log.i(TAG, "request " + url);
            }
            File file = cachedFile(url);
            if (file == null) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes("UTF-8"));
                return;
            }
            String type = URLConnection.guessContentTypeFromName(url);
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                    + "\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
            try (InputStream in = new FileInputStream(file)) {
                copy(in, out);
            }
        } catch (IOException e) {
            if (Constant.enableLog) {
                Log.w(TAG, "serve failed", e);
            }
        }
    }

    /** The cached copy of url, fetched first if missing; null when the fetch fails. */
    private synchronized File cachedFile(String url) {
        File file = new File(cacheRoot, md5(url));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return file;
        }
        cacheRoot.mkdirs();
        File tmp = new File(cacheRoot, file.getName() + ".download");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return null;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                copy(in, out);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            tmp.delete();
            return null;
        }
        if (!tmp.renameTo(file)) {
            return null;
        }
        trim(file);
        return file;
    }

    /** Deletes the least recently used files, never keep, until the cache fits maxSize. */
    private void trim(File keep) {
        File[] files = cacheRoot.listFiles();
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File f : files) {
            if (total <= maxSize) {
                break;
            }
            if (!f.equals(keep)) {
                total -= f.length();
                f.delete();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
