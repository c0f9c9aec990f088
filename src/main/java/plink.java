/*
 * Entry point that reads optional arguments choosing the image source and base URL, then builds
 * the window on the Swing event thread. main calls argsValid first, which may change the static
 * loadSource and baseUrl. The constructor then passes these to the address panel, so parsing must
 * come before construction.
 */
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class plink extends JFrame {

	private static final long serialVersionUID = 507;
			
	private int frameWidth = 515;
	private int frameHeight = 328;

	/**
	 * Parallel arrays: the switch at index i selects code i, so -f gives 0, -j gives 1 and -s
	 * gives 2.
	 */
	private static String[] switches = {"-f","-j","-s"};
	private static int[] sourceCodes = {0,1,2};		

	/**
	 * With no switch, images are loaded from the jar.
	 */
	private static int loadSource = 1;
	/**
	 * imgldr appends file names directly, so this must end with a slash.
	 */
	private static String baseUrl = "http://localhost/software/java_progs/plink/";

	private address addressPanel;
	
	public plink() {
		super("Plink: Contacts Database Demonstrator Applet");
                setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setPreferredSize(new Dimension(frameWidth, frameHeight));
		setBounds (0, 0, frameWidth, frameHeight);
		setBackground(Color.BLACK);
		addressPanel = new address(frameWidth,frameHeight,loadSource,baseUrl);
		getContentPane().add(addressPanel);
		// pack runs after the panel is added so the preferred size is applied.
		pack();
		setVisible(true);
	}

	public static void main(String[] args) {

		if (argsValid(args)) {
			try {
				// Blocks main until the window is built; exceptions from the constructor arrive
				// wrapped, hence getCause is printed.
				SwingUtilities.invokeAndWait (new Runnable() {
					@Override
					public void run() {
						new plink();
					}
				});
			} catch (Exception e) {
				System.out.println("Couldn't create Swing GUI.");
				System.out.println("There's probably an error in the constructor");
				System.out.println("code of one of this class's child classes.");
				System.out.println(e);
				System.out.println(e.getCause());
			}
		}
	}

	private static boolean argsValid(String[] args) {

		boolean argsValid = false;		
		int nargs = args.length;

		if (nargs == 0) {
			argsValid = true;
		} else {
			String arg1 = args[0];
			// Any first argument containing "help" prints usage and returns false, so no window
			// opens.
			if (arg1.indexOf("help") != -1) {
				System.out.println("This program accepts command line arguments to");
				System.out.println("say from where it should load its data files:");
				System.out.println("-f = load files from local directory.");
				System.out.println("-j = load files from this app's jar file.");
				System.out.println("-s = load files from a specified server.");
				System.out.println("A URL may be entered after the -s switch.");
				System.out.println("If no URL is given, a default URL is used.");
				return false;
			} else {
				// An unknown first argument such as "-x" leaves loadSource at 1 but still counts
				// as valid.
				for (int i = 0; i < switches.length; i++) {
					if (arg1.equals(switches[i])) {
						loadSource = sourceCodes[i];
						break;
					}
				}
				argsValid = true;
			}
			if (nargs > 1) {
				baseUrl = args[1];
				if (! baseUrl.startsWith("http://")) {
					System.out.println("URL has absent or invalid protocol.");
					argsValid = false;
				}
			}
		}
		return argsValid;
	}
}
