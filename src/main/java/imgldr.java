/*
 * Loads the panel's backdrop image from a file, the classpath or a URL, and tells the owner when
 * it is ready. The constructor reads the image straight into owner.img and registers it with a
 * MediaTracker. The owner's thread polls finished, which returns true whenever the tracker wait
 * completes uninterrupted. As a side effect, trackingImages records errors and clears
 * loadingImages when the tracker reports COMPLETE. A later poll then drops the tracker, and after
 * that finished returns true at once.
 */
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class imgldr {

private address owner;
private MediaTracker tracker;

private boolean loadingImages = true;
private boolean trackerError = false;
/**
 * Each flag makes its message print only once.
 */
private boolean loadFTT = true;
private boolean errorFTT = true;

/**
 * Any value other than 0 to 2 matches no case and leaves the image null.
 */
private int sourceType;

private String baseUrl;
private String[] sourceNames = {"local directory","jar file","remote server"};

	imgldr(address o, int st, String bu) {
		
		owner = o;
		sourceType = st;

		baseUrl = bu;

		tracker = new MediaTracker(owner);
		System.out.println("Loading images...");

		// If loading fails the image is null and is not tracked.
		owner.img = getImg ("intapp.png");
		if (owner.img != null) {
			tracker.addImage (owner.img,0);
		}
	}
	
	private BufferedImage getImg(String imgNm) {
		BufferedImage returnedImg = null;
		try {
			switch(sourceType) {
				case 0:
					returnedImg = ImageIO.read(new File(imgNm));
					break;
				case 1:
					// A missing resource makes getResource give null, and ImageIO.read then throws
					// IllegalArgumentException, which is why that exception is caught.
					returnedImg = ImageIO.read(this.getClass().getResource(imgNm));
					break;
				case 2:
					// The name is appended directly, so baseUrl needs a trailing slash.
					returnedImg = ImageIO.read(new URL(baseUrl+imgNm));
					break;
			}
		} catch (IOException | IllegalArgumentException e) {
			System.out.println("Couldn't load " + imgNm + 
						" from " + sourceNames[sourceType] + ".");
			System.out.println(e);			
		}
		return returnedImg;
	}

	boolean finished() {
		if (tracker == null) {
			return true;
		} else if (loadingImages()) {
			return false;
		} else if (trackingImages()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns true only if the wait is interrupted; finished then reports not ready, and the owner
	 * retries next cycle.
	 */
	private boolean loadingImages() {
		
		if (loadFTT) {
			System.out.println("Tracking progress...");
			loadFTT = false;
		}
		
		try {
			tracker.waitForAll();
		} 
		catch (InterruptedException ie) {
			System.out.println("Error: could not finish loading image.");
			System.out.println(""+ie);
			return true;
		}
		return false;
	}

	/**
	 * Always returns false; its work is in the side effects.
	 */
	private boolean trackingImages() {

		if (loadingImages) {
			int check = tracker.statusAll (false);
			if ((check & MediaTracker.ERRORED) != 0) {
				trackerError = true;
				if (errorFTT) {
					System.out.println("Error: couldn't load image.");
					errorFTT = false;
				}
			}
			if (check == MediaTracker.COMPLETE) {
				loadingImages = false;
			}           
        	} else {
			// Reached on the poll after COMPLETE was seen.
			killTracker();
		}
		return false;
	}

	void killTracker() {
		if (tracker != null) {
			tracker.removeImage(owner.img,0);
			tracker = null;
		}
	}

	boolean TrackerError() {
		return trackerError;
	}

}
