/*
 * Checks that imgldr sets its owner's img, either from an HTTP server or, when the local file is
 * absent, not at all, and that it reports finished in both cases.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class imgldrTest {

	private address owner = new address(515, 328, 1, "");

	@Test
	public void loadsFromServer() throws Exception {
		byte[] png = imgldr.class.getResourceAsStream("intapp.png").readAllBytes();
		// Port 0 takes any free loopback port; the URL below reads it back.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/plink/intapp.png", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		try {
			// Cleared first, so the size checks prove the constructor itself loaded the image
			// before returning.
			owner.img = null;
			imgldr loader = new imgldr(owner, 2, "http://localhost:" + server.getAddress().getPort() + "/plink/");
			assertEquals(515, owner.img.getWidth());
			assertEquals(328, owner.img.getHeight());
			assertTrue(loader.finished());
		} finally {
			server.stop(0);
		}
	}

	// The tests run in the project folder, which holds no intapp.png.
	@Test
	public void missingLocalFileStillFinishes() {
		// A one-slot array lets the lambda hand the loader out.
		imgldr[] loader = new imgldr[1];
		String out = plinkTest.printed(() -> loader[0] = new imgldr(owner, 0, ""));
		assertTrue(out.contains("Couldn't load intapp.png from local directory."));
		assertNull(owner.img);
		assertTrue(loader[0].finished());
	}
}
