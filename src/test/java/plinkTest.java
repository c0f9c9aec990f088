import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class plinkTest {

	// Tests run headless, where making the window prints "Couldn't create Swing GUI.", so its
	// absence shows that no window was made.
	@Test
	public void helpPrintsUsageAndOpensNoWindow() {
		String out = printed(() -> plink.main(new String[] {"--help"}));
		assertTrue(out.contains("-s = load files from a specified server."));
		assertFalse(out.contains("Couldn't create Swing GUI."));
	}

	@Test
	public void serverUrlWithoutHttpOpensNoWindow() {
		String out = printed(() -> plink.main(new String[] {"-s", "ftp://localhost/"}));
		assertTrue(out.contains("URL has absent or invalid protocol."));
		assertFalse(out.contains("Couldn't create Swing GUI."));
	}

	static String printed(Runnable r) {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			r.run();
		} finally {
			System.setOut(stdout);
		}
		return out.toString();
	}
}
