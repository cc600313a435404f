// Stand-in for the school's server, which can't be had here: serves study_materials.txt (first
// line: the JSON keys) from memory on 127.0.0.1:8080.
package server;

import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class StudyMaterialServer {
    private final Map<String, String[]> materials = new LinkedHashMap<>();
    private String[] keys;
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        new StudyMaterialServer().start();
    }

    public void start() throws IOException {
        for (String line : Files.readAllLines(Path.of("stubs/server/study_materials.txt"))) {
            String[] material = line.split("\\|");
            if (keys == null) keys = material;
            else materials.put(material[0], material);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String field : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2) form.put(pair[0], URLDecoder.decode(pair[1], "UTF-8"));
        }
        String path = exchange.getRequestURI().getPath();
        String[] material = materials.get(form.get("study_material_id"));
        String answer = "{\"status\":true}";
        if (path.equals("/study_material_list")) {
            StringJoiner list = new StringJoiner(",", "[", "]");
            for (String[] m : materials.values()) {
                if (!m[1].equals(form.get("folder_id"))) continue;
                StringJoiner object = new StringJoiner(",", "{", "}");
                for (int i = 0; i < keys.length; i++) {
                    object.add("\"" + keys[i] + "\":\"" + m[i].replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
                }
                list.add(object.toString());
            }
            answer = list.toString();
        } else if (material == null) {
            answer = "{\"status\":false,\"message\":\"No such study material\"}";
        } else if (path.equals("/view_study_material") && !material[7].equals("0")) {
            if (material[8].equals("0")) answer = "{\"status\":false,\"message\":\"No attempts are left\"}";
            else material[8] = String.valueOf(Integer.parseInt(material[8]) - 1);
        } else if (path.equals("/delete_study_material")) {
            materials.remove(material[0]);
        } else if (path.equals("/edit_study_material")) {
            material[2] = form.get("study_material_name");
        }
        byte[] bytes = answer.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
