/*
 * Keeps one focused activity; focusing a different activity closes the previous one first.
 */
package de.gg.pi.tv;

public class DefaultActivity {

	private static TVActivity focusedActivity;

	public static void setFocusedActivity(TVActivity activity) {
		if (DefaultActivity.focusedActivity != null && DefaultActivity.focusedActivity != activity) {
			DefaultActivity.focusedActivity.close();
		}
		DefaultActivity.focusedActivity = activity;
	}

}
