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
 * serves the chat files by GET, whole or a byte range, on its own loopback port. It writes its
 * HTTP headers itself, with the usual spelling ("Content-Length"): the JDK server of
 * BackendServer lower-cases header names after the first letter, and a downloader that looks
 * the length up in the JVM's case-sensitive header map (Aria) does not find it there.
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
            String range = null;
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                if (header.toLowerCase().startsWith("range: bytes=")) {
                    range = header.substring(13).trim();
                }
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
            // a range "from-" or "from-to" is answered with that part (206), anything else whole
            int from = 0, to = u.bytes.length - 1;
            String status = "200 OK", contentRange = "";
            if (range != null && range.matches("\\d+-\\d*")) {
                from = Integer.parseInt(range.substring(0, range.indexOf('-')));
                if (!range.endsWith("-")) {
                    to = Math.min(to, Integer.parseInt(range.substring(range.indexOf('-') + 1)));
                }
                status = "206 Partial Content";
                contentRange = "Content-Range: bytes " + from + "-" + to + "/" + u.bytes.length + "\r\n";
            }
            String type = URLConnection.guessContentTypeFromName(request[1]);
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + (type != null ? type : "application/octet-stream")
                    + "\r\nAccept-Ranges: bytes\r\n" + contentRange + "Content-Length: " + (to - from + 1)
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            if (!request[0].equals("HEAD")) {
                out.write(u.bytes, from, to - from + 1);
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
