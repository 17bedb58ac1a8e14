// Stand-in for the app-control server: answers GET /app/control (AppInfoApi.getAppInfo) with the
// per-channel switches read from a JSON data file, wrapped as {"code":200,"msg":..,"data":..}.
// Listens on 127.0.0.1 only. Uses the JDK alone, so it also runs as a single source file:
//   java stubs/appcontrol/AppControlServer.java 8089 stubs/appcontrol/app_control.json
package appcontrol;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppControlServer {

    public static final String PATH = "/app/control";

    /**
     * Starts serving dataFile on the given port (0 picks a free one: read it from
     * getAddress().getPort()). The file is read on every request, so edits show at once.
     */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, dataFile));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path dataFile) throws IOException {
        try {
            if (!PATH.equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
            } else if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"code\":405,\"msg\":\"method not allowed\"}");
            } else {
                String switches;
                try {
                    switches = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).trim();
                } catch (IOException e) {
                    send(exchange, 500, "{\"code\":500,\"msg\":\"data file unreadable\"}");
                    return;
                }
                send(exchange, 200, "{\"code\":200,\"msg\":\"success\",\"data\":" + switches + "}");
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * args: port, data file.
     */
    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: AppControlServer <port> <data file>");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("app-control server on http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }
}
