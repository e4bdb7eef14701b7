/*
 * Base for activities that each own a Swing window titled by name, with closing left to
 * subclasses.
 */
package de.gg.pi.tv;

import java.awt.Dimension;
import javax.swing.JFrame;

public abstract class TVActivity {

	protected JFrame screen;

	public TVActivity(String name, String description) {
		this.screen = new JFrame(name);
	}

	public void resize(Dimension size) {
		this.screen.setSize(size);
	}

	public abstract void close();

}
