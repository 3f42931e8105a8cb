/*
 * Replacement for the game's switch server (GameSwitch_SSM/switch.action), which can't be had
 * here: answers a package, platform and version with a JSON object of its switches from a data
 * file, and a combination it does not hold with an empty body.
 */
package switchserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchServer {
    public static final String DATA = "stubs/switchserver/switches.tsv";

    /** Serves the switches in data (lines of packagename, platform, version, switch, number). */
    public static HttpServer start(String host, int port, Path data) throws IOException {
        List<String> rows = Files.readAllLines(data, StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/GameSwitch_SSM/switch.action", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String wanted = query.get("switchInfo.packagename") + "\t" + query.get("switchInfo.platform")
                    + "\t" + query.get("switchInfo.version") + "\t";
            StringBuilder json = new StringBuilder();
            for (String row : rows) {
                if (row.startsWith(wanted)) {
                    String[] cells = row.substring(wanted.length()).split("\t");
                    json.append(json.length() == 0 ? "{" : ",").append('"').append(cells[0]).append("\":").append(cells[1]);
                }
            }
            if (json.length() > 0) {
                json.append('}');
            }
            System.out.println("switch request " + query + " -> " + json);
            byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Arguments: port, then optionally the data file. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start("127.0.0.1", Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : DATA));
        System.out.println("switch server on " + server.getAddress());
    }
}
