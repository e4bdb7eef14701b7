/*
 * Checks TwitchActivity through its Swing window and embedded page: starting shows the window with
 * the default channel, resizing rebuilds the page for the chosen channel at the new size, and
 * calling a second activity hides the first. The page helper polls the JavaFX thread until the
 * page has loaded, then reports the player's source and size as one string.
 */
package de.gg.pi.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.gg.pi.tv.app.TwitchActivity;
import java.awt.Dimension;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.concurrent.Worker;
import javafx.embed.swing.JFXPanel;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import org.junit.Test;
import org.w3c.dom.Element;

public class TwitchActivityTest {

	private String page(TwitchActivity activity) throws Exception {
		// Being in TVActivity's package gives access to the protected screen, and the first
		// component is taken to be the browser panel.
		JFXPanel browser = (JFXPanel) activity.screen.getContentPane().getComponent(0);
		for (int tries = 0; tries < 300; tries++) {
			CompletableFuture<String> page = new CompletableFuture<String>();
			// Engine state is read on the JavaFX thread and passed back through the future.
			Platform.runLater(() -> {
				WebEngine engine = ((WebView) browser.getScene().getRoot()).getEngine();
				if (engine.getLoadWorker().getState() != Worker.State.SUCCEEDED) {
					// Null means the page is still loading, so the loop sleeps and retries, up to
					// about 30 seconds in all.
					page.complete(null);
					return;
				}
				Element player = engine.getDocument().getElementById("player");
				page.complete(player.getAttribute("src") + " " + player.getAttribute("width") + "x" + player.getAttribute("height"));
			});
			String text = page.get(10, TimeUnit.SECONDS);
			if (text != null) {
				return text;
			}
			Thread.sleep(100);
		}
		return "not loaded";
	}

	@Test
	public void startShowsDefaultChannel() throws Exception {
		TwitchActivity activity = new TwitchActivity();
		activity.call();
		assertTrue(activity.screen.isVisible());
		assertEquals("http://www.twitch.tv/wcs/embed 800x600", this.page(activity));
	}

	@Test
	public void resizeRebuildsPageForSelectedChannel() throws Exception {
		TwitchActivity activity = new TwitchActivity();
		activity.selectChannel("esl");
		activity.call();
		activity.resize(new Dimension(640, 480));
		assertEquals(new Dimension(640, 480), activity.screen.getSize());
		assertEquals("http://www.twitch.tv/esl/embed 640x480", this.page(activity));
	}

	@Test
	public void focusClosesPreviousActivity() {
		TwitchActivity first = new TwitchActivity();
		TwitchActivity second = new TwitchActivity();
		first.call();
		second.call();
		assertFalse(first.screen.isVisible());
		assertTrue(second.screen.isVisible());
		second.close();
		assertFalse(second.screen.isVisible());
	}

}
