// Stand-in for the sticker server that StickerOnlineActivity reads: serves a folder on 127.0.0.1.
// A directory gives a listing page, computed from the folder at request time, with one link per
// file as an absolute path; a file gives its bytes. Anything else is 404.
// Run: java stubs/sticker-server/StickerServer.java <root folder> <port>

package stickerserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Each request path is resolved against the canonical root. Only GET requests whose canonical path
 * stays under the root are answered. A file's type is chosen from its extension: png, jpg or jpeg,
 * and any other file is sent as octet-stream.
 */
public class StickerServer {

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Sticker server on http://127.0.0.1:" + args[1] + "/ serving " + args[0]);
    }

    public static HttpServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, root.getCanonicalFile()));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, File root) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(root, path).getCanonicalFile();
        byte[] body = null;
        String type = null;
        if (exchange.getRequestMethod().equals("GET") && file.toPath().startsWith(root.toPath())) {
            if (file.isDirectory()) {
                String dir = path.endsWith("/") ? path : path + "/";
                StringBuilder html = new StringBuilder("<html><body>\n");
                String[] names = file.list();
                Arrays.sort(names);
                for (String name : names) {
                    html.append("<a href=\"").append(dir).append(name).append("\">").append(name).append("</a><br>\n");
                }
                body = html.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                String name = file.getName().toLowerCase();
                type = name.endsWith(".png") ? "image/png"
                        : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
