/*
 * Checks that paintMap leaves a fresh image untouched for a code with no outline.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class uk_areasTest {

	@Test
	public void codeWithoutOutlineDrawsNothing() {
		BufferedImage map = new BufferedImage(300, 160, BufferedImage.TYPE_INT_RGB);
		uk_areas.paintMap(map.createGraphics(), Color.yellow, "EH", 265, 76);
		for (int x = 0; x < 300; x++) {
			for (int y = 0; y < 160; y++) {
				// A new RGB image starts all black, so any change shows.
				assertEquals(Color.black.getRGB(), map.getRGB(x, y));
			}
		}
	}
}
