// Stand-in for the report server that report.Reporter posts to (a server that can't be had here):
// it receives each POST on this machine, prints its body and keeps it.
package report;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ReportServer {
	public static final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();

	/** Serves the address of url (the manifest's report_url) until the process ends. */
	public static HttpServer start(String url) throws IOException {
		URL address = new URL(url);
		HttpServer server = HttpServer.create(
				new InetSocketAddress(address.getHost(), address.getPort()), 0);
		server.createContext(address.getPath(), exchange -> {
			try (InputStream in = exchange.getRequestBody()) {
				String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				System.out.println("ReportServer received " + body);
				bodies.add(body);
			}
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		return server;
	}
}
