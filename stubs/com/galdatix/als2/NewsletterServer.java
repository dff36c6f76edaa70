// Stand-in for the newsletter web service: a small HTTP server (JDK com.sun.net.httpserver) with subscriptions kept
// in memory. It answers the status and sign-up calls of c_TNewsletterHelper; the game reaches it as an HTTP proxy
// (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the URLs in c_TControl stay as written.
package com.galdatix.als2;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsletterServer {
	/** Subscribed e-mail addresses and the advertising ids that signed up. */
	final Set<String> emails = ConcurrentHashMap.newKeySet(), ids = ConcurrentHashMap.newKeySet();
	final HttpServer server;

	/** Serves on 127.0.0.1:port (0 picks a free port, see port()). */
	public NewsletterServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/newsletter/newsletterStatus.php", this::status);
		server.createContext("/newsletter/subscribe", this::subscribe);
		server.start();
	}
	public int port() {
		return server.getAddress().getPort();
	}
	public void stop() {
		server.stop(0);
	}
	/** GET ?aid=ID: "registered" or "not_registered". */
	private void status(HttpExchange x) throws IOException {
		String q = x.getRequestURI().getRawQuery();
		String aid = "";
		if (q != null) for (String p : q.split("&")) if (p.startsWith("aid=")) aid = java.net.URLDecoder.decode(p.substring(4), StandardCharsets.UTF_8);
		reply(x, ids.contains(aid) ? "registered" : "not_registered");
	}
	/** POST multipart form (name, email, AdvertisingID, list): "1", "Invalid email address." or "Already subscribed.". */
	private void subscribe(HttpExchange x) throws IOException {
		Map<String, String> form = new HashMap<>();
		Matcher m = Pattern.compile("name=\"([^\"]*)\"\r\n\r\n(.*?)\r\n").matcher(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		while (m.find()) form.put(m.group(1), m.group(2));
		String email = form.getOrDefault("email", "").trim().toLowerCase();
		if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			reply(x, "Invalid email address.");
		} else if (!emails.add(email)) {
			reply(x, "Already subscribed.");
		} else {
			ids.add(form.getOrDefault("AdvertisingID", ""));
			System.out.println("Newsletter: subscribed " + email);
			reply(x, "1");
		}
	}
	private static void reply(HttpExchange x, String text) throws IOException {
		byte[] b = text.getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		x.sendResponseHeaders(200, b.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(b);
		}
	}
	/** Usage: NewsletterServer [port] (default 8090). */
	public static void main(String[] args) throws IOException {
		NewsletterServer s = new NewsletterServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("Newsletter stand-in on 127.0.0.1:" + s.port());
	}
}
