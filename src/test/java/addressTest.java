import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class addressTest {

	// The panel draws the header at (14, 35), the counter at (454, 35) and the card at
	// (184, 78); the card's map is drawn at (265, 76), so a map offset (x, y) lies at
	// (449 + x, 154 + y) in the panel.
	@Test
	public void cardsShowEachContactInTurn() throws Exception {
		address panel = new address(515, 328, 1, "http://localhost/software/java_progs/plink/");
		assertEquals(515, panel.img.getWidth());

		BufferedImage shot = waitForCounter(panel, "00001");
		assertTrue(shows(shot, 14, 35, 403, "Ms Tara MacGreggor,  Upland Networks Ltd"));
		assertTrue(yellowAt(shot, -26, -35));	// DD
		assertFalse(yellowAt(shot, -4, 2));

		shot = waitForCounter(panel, "00002");
		assertTrue(shows(shot, 14, 35, 403, "Mr Stanley Trunnion,  Alternative Systems Ltd"));
		assertTrue(yellowAt(shot, -4, 2));	// TS
		assertFalse(yellowAt(shot, -26, -35));
	}

	// The counter is drawn last, so once it shows a number the whole card is there.
	private BufferedImage waitForCounter(address panel, String counter) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			BufferedImage shot = new BufferedImage(515, 328, BufferedImage.TYPE_INT_RGB);
			panel.paint(shot.createGraphics());
			if (shows(shot, 454, 35, 45, counter)) return shot;
			Thread.sleep(50);
		}
		throw new AssertionError("counter never showed " + counter);
	}

	// Compares a band of the panel with black text drawn on white as address draws it.
	private boolean shows(BufferedImage shot, int x, int y, int w, String text) {
		BufferedImage band = new BufferedImage(w, 16, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = band.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, w, 16);
		g.setColor(Color.black);
		g.drawString(text, 3, 11);
		for (int i = 0; i < w; i++) {
			for (int j = 0; j < 16; j++) {
				if (band.getRGB(i, j) != shot.getRGB(x + i, y + j)) return false;
			}
		}
		return true;
	}

	private boolean yellowAt(BufferedImage shot, int x, int y) {
		return shot.getRGB(449 + x, 154 + y) == Color.yellow.getRGB();
	}
}
