/*
 * Runs the Talravel sketch with a 48-pixel scene height and checks that the box render it writes
 * to disk is 48 pixels tall.
 */
package talravel;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

import processing.core.PApplet;

public class TalravelTest {

	@Test(timeout = 300000)
	public void rendersTheFirstFrame() throws Exception {
		File frame = new File("SunflowTestRender_box_3.png");
		// Deleting the old render first keeps a file from an earlier run from passing the check.
		frame.delete();
		Talravel sketch = new Talravel();
		sketch.sceneHeight = 48;
		// exit() would end the test's JVM.
		sketch.maxCount = 1000;
		PApplet.runSketch(new String[] {Talravel.class.getName()}, sketch);
		while(sketch.count <= 3) Thread.sleep(100);
		assertEquals(48, ImageIO.read(frame).getHeight());
	}
}
