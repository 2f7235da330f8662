// Replacement for Weltatra's games server (not to be had here), for tests and runs on 127.0.0.1.
// It serves the files under its root folder (stubs/www), writing its own address where a text
// file says {{server}}, and takes the GCM registration POST (form field regId), keeping each token.
// Run: java stubs/server/games/GamesServer.java [port] [root]
package games;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GamesServer {
    public static final String REGISTER_PATH = "/mobile/weltatra/gcm/register.php";

    private final HttpServer server;
    private final Path root;
    public final List<String> tokens = new CopyOnWriteArrayList<>();
    public final List<String> served = new CopyOnWriteArrayList<>();

    public GamesServer(int port, Path root) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();

        if (exchange.getRequestMethod().equals("POST") && path.equals(REGISTER_PATH)) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : body.split("&")) {
                if (field.startsWith("regId=")) {
                    String token = URLDecoder.decode(field.substring(6), StandardCharsets.UTF_8);
                    tokens.add(token);
                    System.out.println("games server: registered token " + token);
                    reply(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            reply(exchange, 400, "text/plain", "regId missing".getBytes(StandardCharsets.UTF_8));
            return;
        }

        Path file = root.resolve(path.substring(1)).normalize();
        if (!exchange.getRequestMethod().equals("GET") || !file.startsWith(root) || !Files.isRegularFile(file)) {
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }

        served.add(path);
        byte[] content = Files.readAllBytes(file);
        String name = file.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".json") ? "application/json" : "text/html";
        if (!type.startsWith("image/")) {
            content = new String(content, StandardCharsets.UTF_8).replace("{{server}}", base()).getBytes(StandardCharsets.UTF_8);
        }
        reply(exchange, 200, type, content);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path root = Paths.get(args.length > 1 ? args[1] : "stubs/www");
        GamesServer server = new GamesServer(port, root);
        System.out.println("games server: " + server.base() + " serving " + server.root);
    }
}
