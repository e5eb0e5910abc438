package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Part of the backend stand-in: the file host (the CDN in front of the server's storage) that
 * serves the chat files by GET on its own loopback port. It writes its HTTP headers itself, with
 * the usual spelling ("Content-Length"): the JDK server of BackendServer lower-cases header
 * names after the first letter, and a downloader that looks the length up in the JVM's
 * case-sensitive header map (Aria) does not find it there.
 */
class FileHost {

    private final Store store;
    private final ServerSocket socket;

    FileHost(Store store) throws IOException {
        this.store = store;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "backend-files");
        accept.setDaemon(true);
        accept.start();
    }

    /** e.g. "http://127.0.0.1:40123/". */
    String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> serve(client), "backend-files");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String[] request = readLine(in).split(" ");
            while (!readLine(in).isEmpty()) {
                // headers are not needed
            }
            Store.Upload u;
            synchronized (store) {
                u = request.length > 1 ? store.uploads.get(request[1]) : null;
            }
            OutputStream out = c.getOutputStream();
            if (u == null) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String type = URLConnection.guessContentTypeFromName(request[1]);
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + (type != null ? type : "application/octet-stream")
                    + "\r\nContent-Length: " + u.bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            if (!request[0].equals("HEAD")) {
                out.write(u.bytes);
            }
            out.flush();
        } catch (IOException ignored) {
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.US_ASCII.name());
    }
}
