// Stand-in for the app's backend server (apps.backend.example), which can't be had here: it serves
// Services.php, Statistics.php and the placeholder images from players.txt and images/ beside this
// file, and keeps votes and registrations in memory. Run from the project's root:
//   java stubs/backend/Backend.java PORT
// and point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class Backend implements HttpHandler {
	/** Separates the fields of an answer. */
	public static final String SEP = "6ge3m";
	static final Path DIR = Paths.get("stubs", "backend");

	/** Each: id, name, shirt number, country code, position, YouTube ids. */
	private final List<String[]> players = new ArrayList<>();
	/** Player id to (user id to vote): a user's last vote stands. */
	public final Map<String, Map<String, Integer>> votes = new ConcurrentHashMap<>();
	/** The query of each Statistics.php request. */
	public final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
	/** The URI of each request served. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
	private final Random random = new Random();
	private final HttpServer server;

	public static void main(String[] args) throws IOException {
		Backend backend = new Backend(new InetSocketAddress(Integer.parseInt(args[0])));
		System.out.println("Backend stand-in listening on port " + backend.port());
	}

	public Backend(InetSocketAddress address) throws IOException {
		for (String line : Files.readAllLines(DIR.resolve("players.txt"), StandardCharsets.UTF_8)) {
			if (!line.startsWith("#") && !line.isBlank())
				players.add(line.split("\\|", -1));
		}
		server = HttpServer.create(address, 0);
		server.createContext("/", this);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String path = uri.getPath();
		requests.add(uri.toString());
		Map<String, String> query = query(uri.getRawQuery());
		String answer = null;
		Path image = path.matches("/FootballLegends/(images/(flags|players)/\\w+\\.png|imgYoutube\\.png)")
				? DIR.resolve(path.substring("/FootballLegends/".length())) : null;
		byte[] body;
		if (path.equals("/FootballLegends/Services.php")) {
			answer = services(query);
		} else if (path.equals("/Statistics.php")) {
			registrations.add(query);
			answer = "OK";
		}
		if (answer != null) {
			body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		} else if (image != null && Files.isRegularFile(image)) {
			body = Files.readAllBytes(image);
			exchange.getResponseHeaders().set("Content-Type", "image/png");
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The answer to a Services.php request, or null for an unknown process. */
	private String services(Map<String, String> query) {
		String user = query.get("UserID");
		switch (String.valueOf(query.get("Process"))) {
		case "Player":
			String[] p = players.get(random.nextInt(players.size()));
			return String.join(SEP, "OK", p[1], p[2], p[3], "-", "-", "-", p[4],
					String.valueOf(ids(p).size()), p[0]);
		case "Vote":
			votes.computeIfAbsent(query.get("PlayerID"), id -> new ConcurrentHashMap<>())
					.put(user, Integer.parseInt(query.get("Vote")));
			return "OK";
		case "TopList":
			return players.stream().sorted(Comparator.comparingInt((String[] q) -> -sum(q))).limit(30)
					.map(this::line).collect(Collectors.joining("\n"));
		case "MyVote":
			return players.stream().filter(q -> votes.getOrDefault(q[0], Map.of()).getOrDefault(user, 0) == 1)
					.map(this::line).collect(Collectors.joining("\n"));
		case "Medias":
			return players.stream().filter(q -> q[0].equals(query.get("PlayerID"))).findFirst()
					.map(q -> ids(q).stream().map(id -> SEP + id).collect(Collectors.joining())).orElse("");
		default:
			return null;
		}
	}

	private static List<String> ids(String[] player) {
		return player[5].isBlank() ? List.of() : List.of(player[5].trim().split(" +"));
	}

	private int sum(String[] player) {
		return votes.getOrDefault(player[0], Map.of()).values().stream().mapToInt(Integer::intValue).sum();
	}

	private String line(String[] player) {
		return player[1] + SEP + sum(player);
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> query = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.putIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}
}
