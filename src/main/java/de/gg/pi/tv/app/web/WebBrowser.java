/*
 * Shows a JavaFX web view inside a Swing panel and fills an HTML template by plain text
 * replacement; load the template, prepare it with arguments, then build to render.
 */
package de.gg.pi.tv.app.web;

import java.util.HashMap;
import java.util.Map;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Scene;
import javafx.scene.web.WebView;

public class WebBrowser extends JFXPanel {

	private WebView view;

	private String template;

	private String content;

	public WebBrowser() {
		Platform.runLater(() -> {
			this.view = new WebView();
			this.setScene(new Scene(this.view));
		});
	}

	public void loadContentTemplate(String template) {
		this.template = template;
	}

	public void prepareContentTemplate(HashMap<String, String> args) {
		String content = this.template;
		for (Map.Entry<String, String> arg : args.entrySet()) {
			content = content.replace(arg.getKey(), arg.getValue());
		}
		this.content = content;
	}

	public void buildContentTemplate() {
		String content = this.content;
		// This task is queued after the constructor's task on the JavaFX thread, so the view
		// exists when it runs.
		Platform.runLater(() -> this.view.getEngine().loadContent(content));
	}

}
