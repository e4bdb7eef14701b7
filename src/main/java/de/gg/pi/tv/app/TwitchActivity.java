/*
 * Shows a Twitch channel player inside a web browser component placed in the activity's screen.
 * The constructor sizes the screen to 800x600 and loads an HTML template holding {WIDTH}, {HEIGHT}
 * and {CHANNEL} placeholders. call() and resize() each fill a fresh map from the current screen
 * size and selected channel, then have the browser prepare and build the template in that order.
 * call() also makes this the focused activity and shows the screen, while close() only hides it.
 */
package de.gg.pi.tv.app;

import de.gg.pi.tv.DefaultActivity;
import de.gg.pi.tv.TVActivity;
import de.gg.pi.tv.app.web.WebBrowser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.HashMap;

public class TwitchActivity extends TVActivity {

	private WebBrowser browser;

	/**
	 * Keys are the literal placeholder tokens used in buildTemplate; the map is replaced on every
	 * call and resize.
	 */
	private HashMap<String, String> argMap = new HashMap<String, String>();

	private String selectedChannel;

	public TwitchActivity() {
		super("TwitchActivity", "");
		System.out.println("New TwitchActivity constructed.");

		this.screen.setSize(800, 600);
		this.screen.setLayout(new BorderLayout());

		this.browser = new WebBrowser();

		this.screen.add(this.browser, BorderLayout.CENTER);

		this.browser.loadContentTemplate(this.buildTemplate());
	}

	private String buildTemplate() {
		String html = "";
		html += "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">";
		html += "<html>";
		html += "<head>";
		html += "<title>WebBrowser Template</title>";
		html += "</head>";
		html += "<body>";
		html += "<object>";
		html += "<iframe id=\"player\" type=\"text/html\" width=\"{WIDTH}\" height=\"{HEIGHT}\" src=\"http://www.twitch.tv/{CHANNEL}/embed\" frameborder=\"0\"></iframe>";
		html += "</object>";
		html += "</body>";
		html += "</html>";
		return html;
	}

	/**
	 * Only stores the name; the player shows it after the next call or resize.
	 */
	public void selectChannel(String channel) {
		this.selectedChannel = channel;
	}

	public static void main(String[] args) {
		TwitchActivity act = new TwitchActivity();

		act.call();
	}

	public void call() {
		System.out.println("Twitch Activity called!");

		// "wcs" is the default when no channel was set earlier through selectChannel.
		this.selectChannel(this.selectedChannel == null ? "wcs" : this.selectedChannel);

		DefaultActivity.setFocusedActivity(this);

		try {
			this.argMap = new HashMap<String, String>();
			// Right after construction this gives "800", from the 800x600 size set there.
			this.argMap.put("{WIDTH}", "" + this.screen.getWidth());
			this.argMap.put("{HEIGHT}", "" + this.screen.getHeight());
			this.argMap.put("{CHANNEL}", this.selectedChannel);
			this.browser.prepareContentTemplate(this.argMap);
			this.browser.buildContentTemplate();
			this.screen.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void resize(Dimension size) {
		super.resize(size);

		// Reads the screen size only after super.resize has run.
		this.argMap = new HashMap<String, String>();
		this.argMap.put("{WIDTH}", "" + this.screen.getWidth());
		this.argMap.put("{HEIGHT}", "" + this.screen.getHeight());
		this.argMap.put("{CHANNEL}", this.selectedChannel);
		this.browser.prepareContentTemplate(this.argMap);
		this.browser.buildContentTemplate();
	}

	/**
	 * The browser and selected channel are kept, so a later call() shows the player again.
	 */
	public void close() {
		this.screen.setVisible(false);
	}

}
