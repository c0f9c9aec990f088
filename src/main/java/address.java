/*
 * Cycles through a fixed table of contact records, drawing one card at a time from a background
 * thread. The constructor builds four off-screen images and draws the base map into mapImage once.
 * It then starts an imgldr that loads the backdrop into img, and finally starts the thread that
 * runs run(). Each cycle, once the loader reports finished, runloop calls updateImages to redraw
 * the current record and then repaint, whose paint copies the images onto the panel at fixed
 * offsets. Both methods are synchronized, so paint cannot run while updateImages is partway
 * through.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class address extends JPanel implements Runnable {

private boolean firstRun = true;
/**
 * Passed to imgldr, where 0, 1 and 2 select a file, a classpath resource or a URL.
 */
int loadSource = 0;	// the type of source the
			// image files are going to
			// be loaded from.
private int mapX = 185;			
/**
 * These offsets plus 80 are the origin given to both the coast and the area drawing, so the
 * outline and the highlighted area line up.
 */
private int mapY = -4;
/**
 * Shifts all three overlays down by the same amount in paint.
 */
private int topOffset = 24;
private int frameWidth = 515;
private int frameHeight = 328;

/**
 * Index of the record drawn next; runloop wraps it back to 0 at entries.length.
 */
private int AdrNum = 0;
private long refreshDelay = 4000;	// in ms
private long nextRefreshTime;

private BufferedImage headerImage;
private BufferedImage counterImage;
private BufferedImage cardImage;
private BufferedImage mapImage;
/**
 * Set directly by imgldr; stays null if loading failed.
 */
BufferedImage img;

private Graphics2D headerGraphics;
private Graphics2D counterGraphics;
private Graphics2D cardGraphics;
private Graphics2D mapGraphics;

private String baseUrl = "";

private String regionCode;
// leading zeros that pad the counter to five digits
private String[] Zeros = {"0000","000","00","0",""};

/**
 * Each row holds nine strings: index 0 is the name, 2 the company and 7 the postcode.
 */
private String entries[][] = {
	{"Ms Tara MacGreggor",
	"Field Service Manager",
	"Upland Networks Ltd",
	"Grants Farm Industrial Estate",
	"Rockall Road",
	"KINCODDY",
	"Angus",
	"DD14 8NB",
	"UK"
	},
	{"Mr Stanley Trunnion",
	"Design Engineer",
	"Alternative Systems Ltd",
	"Solartron House",
	"16 Earman Street",
	"ARDWORK",
	"Nothumberland",
	"TS12 4QC",
	"UK"
	},
	{"Ms Dorothy Ramsbottom",
	"Support Engineer",
	"Dork Networks Ltd",
	"Braithwait House",
	"23 Mill Street",
	"DINKLEY",
	"Lancashire",
	"BB25 9QR",
	"UK"
	},
	{"Mr Jack Parkhurst",
	"Software Engineer",
	"Fortex Control Systems plc",
	"Fortune House",
	"119 Harpington Road",
	"LEXTONBURY",
	"Leicestershire",
	"LE15 4ET",
	"UK"
	},
	{"Mrs Josephine Early",
	"Spectral Analyst",
	"Ecofield Research Ltd",
	"Hempton Farm",
	"Housefield Road",
	"HEDGINGTON",
	"Herefordshire",
	"HR23 2JQ",
	"UK"
	},
	{"Miss Elizabeth Rook",
	"Communications Specialist",
	"Masthead Communications Ltd",
	"Enterprise House",
	"23, Gaston Business Park",
	"RADDINGTON",
	"Hampshire",
	"SO15 4SQ",
	"UK"
	},
	{"Mr R S Hesslip",
	"Consultant",
	"Port Cullis Security Ltd",
	"Knox House",
	"19, Thorburn Street",
	"STORTFORD",
	"Hertfordshire",
	"CM23 3NR",
	"UK"
	},
	{"Mr George Harry",
	"Consultant",
	"Elton Enterprises",
	"Pearly House",
	"23, Byle Street",
	"SUNHILL",
	"London",
	"N 15 4ST",
	"UK"
	},
	{"Mr Paddy McIrvine",
	"Systems Engineer",
	"Neigh Productions Ltd",
	"River Farm",
	"17 Londonderry Road",
	"FERRISCREE",
	"Northern Ireland",
	"BT17 2QZ",
	"UK"
	},
	{"Ms Catriona McTavish",
	"Researcher",
	"Sutherland Productions Ltd",
	"High Croft",
	"3 Ross Road",
	"PEERS GLEN",
	"Cromarty",
	"IV9 4TY",
	"UK"
	}
};

private imgldr imageLoader;
private Thread refreshThread;

/**
 * mapImage must be painted before any update, because updateImages copies it each cycle.
 * imageLoader must exist before the thread starts, because run calls it at once.
 */
address(int fw, int fh, int ls, String bu) {
	
	frameWidth = fw;
	frameHeight = fh;
	loadSource = ls;
	baseUrl = bu;
	
	headerImage = new BufferedImage(403,16,BufferedImage.TYPE_INT_RGB);
	counterImage = new BufferedImage(45,16,BufferedImage.TYPE_INT_RGB);
	cardImage = new BufferedImage(300,160,BufferedImage.TYPE_INT_RGB);
	mapImage = new BufferedImage(300,160,BufferedImage.TYPE_INT_RGB);

	cardGraphics = cardImage.createGraphics();
	counterGraphics = counterImage.createGraphics();
	headerGraphics = headerImage.createGraphics();
	mapGraphics = mapImage.createGraphics();

	uk_coast.paint(mapGraphics,Color.green,(mapX + 80),(mapY + 80));

	this.setBackground(Color.black);

	imageLoader = new imgldr(this,loadSource,baseUrl);
	nextRefreshTime = System.currentTimeMillis() + refreshDelay;	
	refreshThread = new Thread(this);
	refreshThread.start();
}

@Override
public void run() {
	
	while (refreshThread != null) {

		if (imageLoader.finished()) runloop();

		// If an update overran the deadline this goes negative; for example, 100 ms late gives
		// -100, which is clamped to 5 ms because Thread.sleep rejects negative values.
		long snoozeTime = nextRefreshTime-System.currentTimeMillis();

		if (snoozeTime < 5) {
			snoozeTime = 5;
		}
		try {
			Thread.sleep(snoozeTime);
		} catch (InterruptedException e) {
		}
		// The next snooze subtracts the time spent updating, so each cycle lasts about
		// refreshDelay.
		nextRefreshTime = System.currentTimeMillis()+refreshDelay;
	}
}

private void runloop() {
	// The first ready pass only logs, so the first card (index 0) appears one cycle later.
	if (firstRun) {
		System.out.println("Image loaded.");
		System.out.println("Running ...");
		firstRun = false;
	} else {
		
		updateImages();
		repaint();
		
		AdrNum++;
		if (AdrNum >= entries.length) {
			AdrNum = 0;
		}
	}
}
	
@Override
public synchronized void paint(Graphics g) {
	// Drawn in this order because later images cover earlier ones; the backdrop goes first.
	g.drawImage(img,0,0,this);
	g.drawImage(headerImage,14,(topOffset + 11),null);
	g.drawImage(counterImage,454,(topOffset + 11),null);
	g.drawImage(cardImage,184,(topOffset + 54),null);
}

private synchronized void updateImages() {
	
	// Copying the clean map wipes the previous card's text and highlight.
	cardGraphics.drawImage(mapImage,0,0,this);

	// postcode area: the first two characters of the postcode
	regionCode = entries[AdrNum][7].substring(0,2);
	// Each postcode needs at least two characters, or substring throws; "DD14 8NB" gives "DD".
	uk_areas.paintMap(cardGraphics,Color.yellow,regionCode,(mapX + 80),(mapY + 80));

	cardGraphics.setColor(Color.white);
	// Lines are 16 px apart starting at y=16, so nine fields end at y=144 inside the 160 px card.
	for (int i = 0, y = 16, x = 3; i < entries[AdrNum].length; i++, y+=16) {
		cardGraphics.drawString(entries[AdrNum][i],x,y);
		// Redraws the postcode's first two characters over themselves in yellow to highlight the
		// area.
		if (i==7) {
			cardGraphics.setColor(Color.yellow);
			cardGraphics.drawString(regionCode,x,y);
			cardGraphics.setColor(Color.white);
		}
	}
		
	headerGraphics.setColor(Color.white);
	// Clears the previous header text before drawing the new one.
	headerGraphics.fillRect(0,0,403,18);
	headerGraphics.setColor(Color.black);
	headerGraphics.drawString(entries[AdrNum][0]+",  "+entries[AdrNum][2],3,11);
	
	counterGraphics.setColor(Color.white);
	counterGraphics.fillRect(0,0,50,18);
	counterGraphics.setColor(Color.black);
	// The counter is 1-based.
	String AdrStr = String.valueOf(AdrNum+1);
	int l = AdrStr.length();
	if (l > 5) l = 5;
	// The length is capped at 5 so the index stays in Zeros; AdrNum 2 gives "3", so Zeros[0] plus
	// "3" makes "00003".
	AdrStr = Zeros[l-1] + AdrStr;
	counterGraphics.drawString(AdrStr,3,11);

}

}
