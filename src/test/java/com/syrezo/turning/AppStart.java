/*
 * The launch intent comes from the package manager, and its component class is loaded by name and
 * driven through setup to a resumed, visible state. The window's decor view then goes to print,
 * which walks the view tree depth first. Nothing is asserted, so the test fails only when a step
 * throws.
 */
package com.syrezo.turning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Scanner;

/**
 * The start: Robolectric, as the host, creates TurningApp and the manifest's launcher activity as
 * Android does; this prints what that screen shows and the screen it starts next. Run it with
 * mvn -q test -Dtest=AppStart (the normal test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	private static final String ASSETS = "file:///android_asset/";

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println("Application: " + app.getClass().getName());
		System.out.println("Screen: " + screen.getClass().getName() + ", title \"" + screen.getTitle() + "\"");
		print(screen.getWindow().getDecorView());
		// Robolectric records the activities this screen started; getNextStartedActivity takes the
		// oldest one not yet read, or null when the screen started none.
		Intent next = shadowOf(screen).getNextStartedActivity();
		System.out.println("Starts next: " + (next == null ? "nothing" : next.getComponent().getClassName()));
	}

	private static void print(View view) throws IOException {
		// A hidden or gone view returns here before its children are reached, so nothing inside it
		// prints.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Button is tested before TextView because Button extends TextView; in the other order
		// buttons would print as plain text.
		if (view instanceof Button) {
			System.out.println("  button: " + ((Button) view).getText());
		} else if (view instanceof TextView) {
			System.out.println("  text: " + ((TextView) view).getText());
		} else if (view instanceof WebView) {
			// Robolectric renders no pages; the shadow only remembers the last address passed to
			// loadUrl.
			String url = shadowOf((WebView) view).getLastLoadedUrl();
			System.out.println("  page: " + url);
			if (url.startsWith(ASSETS)) {
				Scanner page = new Scanner(view.getContext().getAssets().open(url.substring(ASSETS.length())), "UTF-8");
				// The \A delimiter matches only at the start of input, so next() returns the whole
				// stream as one token.
				String html = page.useDelimiter("\\A").next();
				page.close();
				// Tags are removed with a plain regex, then each line break with its surrounding
				// whitespace becomes one break plus a four-space indent, e.g. "<p>a</p>\n
				// <p>b</p>" prints as "    a" and "    b".
				System.out.println("    " + html.replaceAll("<[^>]*>", "").trim().replaceAll("\\s*\n\\s*", "\n    "));
			}
		} else if (view instanceof ViewGroup) {
			// Other views that hold children are walked in child order; leaf views of other kinds,
			// such as images, print nothing.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
