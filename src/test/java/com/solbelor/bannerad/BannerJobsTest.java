/*
 * Robolectric tests for the first page's timed launch and sign-up banner, the sign-up form, the
 * social buttons, the game ad, the more-games package and ListImageActivity's lazy image loading.
 * Tests that need the network call serve, which starts a local HttpServer whose base URL they hand
 * to GameAdService.client, MoreGamesService.client or ImageDownloadThread. stop runs after every
 * test, so the server, both clients and the stored ad image are reset before the next test.
 * Results that come from worker threads are awaited in real time with waitFor, while work posted
 * to the main looper only runs when idle advances its clock.
 */
package com.solbelor.bannerad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbelor.bannerad.moregames.DefaultPage;
import com.solbelor.bannerad.moregames.MoreGamesPage;
import com.solbelor.imagelazyload.ImageDownloadThread;
import com.solbelor.imagelazyload.ListImageActivity;
import com.solbelor.newslash.FirstPage;
import com.solbelor.newslash.NewSlashActivity;
import com.solbelor.newslash.NewSlashSignupActivity;
import com.solbelor.newslash.R;
import com.solbelor.service.gamead.GameAdService;
import com.solbelor.service.gamead.model.GameAdInfo;
import com.solbelor.service.moregames.MoreGamesService;
import com.solbelor.service.moregames.model.ZipInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The first page, sign-up, ad banner, more-games pages and image lazy-loading.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerJobsTest
{
	/**
	 * Set by serve and closed in stop; it stays null in tests that serve nothing, which is why
	 * stop checks it.
	 */
	private HttpServer	server;

	/** A calling app's more-games pages. */
	public static class ExampleDefaultPage extends DefaultPage
	{
	}

	/**
	 * Records onStartPressed so the test can check that the page's start button reaches the
	 * calling app's override.
	 */
	public static class ExampleMoreGamesPage extends MoreGamesPage
	{
		boolean	started;

		@Override
		public void onStartPressed()
		{
			this.started = true;
		}
	}

	@After
	public void stop()
	{
		// Stopping with delay 0 closes the port at once instead of waiting for open exchanges.
		if (this.server != null)
			this.server.stop(0);
		// serve(null) leaves each client with no response, so a later test only sees what it
		// serves itself.
		GameAdService.client.serve(null);
		MoreGamesService.client.serve(null);
		// Removing the downloaded ad image keeps the ad from one test showing on another test's
		// first page.
		new File("/sdcard/.gameAd/com.solbelor.newslashAD_PORTRAIT.jpg").delete();
	}

	/** Serves body at http://127.0.0.1:port/path; any other path is not found. */
	private String serve(final String path, final byte[] body)
	{
		try
		{
			// Port 0 lets the system pick a free port, which the returned base URL reads back
			// through getAddress.
			this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		}
		catch (final java.io.IOException e)
		{
			throw new IllegalStateException(e);
		}
		// The context "/" receives every path, so the handler compares the exact path itself and
		// answers 404 for the rest.
		this.server.createContext("/", exchange -> {
			final boolean found = exchange.getRequestURI().getPath().equals(path);
			exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
			// A length of -1 sends headers with no body for the 404; for 200 the length is exactly
			// body.length, matching the single write below.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			if (found)
				exchange.getResponseBody().write(body);
			exchange.close();
		});
		this.server.start();
		return "http://127.0.0.1:" + this.server.getAddress().getPort();
	}

	private static byte[] icon() throws Exception
	{
		// The app's own icon resource gives bytes that decode as a real image, so a served image
		// can be loaded as a Drawable.
		final InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.icon);
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	private static void idle(final long millis)
	{
		// Advances the paused main looper's clock by millis, running posted and delayed messages
		// that fall due; it does not wait for worker threads.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static void waitFor(final java.util.function.BooleanSupplier done) throws Exception
	{
		// Polls at most 500 times, 10 ms apart, about 5 s, then asserts, so a timeout fails the
		// test instead of hanging.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue(done.getAsBoolean());
	}

	/**
	 * The launch is timed: at 3900 ms nothing has started, and 200 ms later NewSlashActivity has
	 * started and the page is finishing.
	 */
	@Test
	public void firstPageOpensTheGameAfterFourSecondsAndHidesSignUpOnceSignedUp()
	{
		FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
		assertEquals(View.VISIBLE, page.findViewById(R.id.banner_sign_up).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.banner_game_download).getVisibility());
		idle(3900);
		assertNull(shadowOf(page).getNextStartedActivity());
		idle(200);
		assertEquals(NewSlashActivity.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(page.isFinishing());

		// commit writes synchronously, so the page built next already reads the flag and hides the
		// sign-up banner.
		PreferenceManager.getDefaultSharedPreferences(page).edit().putBoolean("has_sign_up_successful", true).commit();
		page = Robolectric.buildActivity(FirstPage.class).setup().get();
		assertEquals(View.GONE, page.findViewById(R.id.banner_sign_up).getVisibility());
	}

	/**
	 * Leaving the page for 5 s must not start the game while it is stopped, yet after returning
	 * the launch still happens within 4100 ms.
	 */
	@Test
	public void firstPageLeftAndReturnedToStillOpensTheGame()
	{
		final ActivityController<FirstPage> controller = Robolectric.buildActivity(FirstPage.class).setup();
		idle(1000);
		controller.pause().stop();
		idle(5000);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		controller.restart().start().resume();
		idle(4100);
		assertEquals(NewSlashActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void signUpShowsTheAppRecordsTheSignUpAndOpensTheGame()
	{
		final FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
		page.findViewById(R.id.banner_sign_up).performClick();
		final Intent signUp = shadowOf(page).getNextStartedActivity();
		assertEquals(NewSlashSignupActivity.class.getName(), signUp.getComponent().getClassName());

		// The form is built from the exact intent the click produced, so whatever the first page
		// put into it reaches the form.
		final NewSlashSignupActivity form = Robolectric.buildActivity(NewSlashSignupActivity.class, signUp).setup()
				.get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, form.getRequestedOrientation());
		assertEquals("NewSlash", ((TextView) form.findViewById(R.id.sign_up_title)).getText().toString());
		// getCreatedFromResId tells which resource the drawable was inflated from, proving the
		// form shows the app icon.
		assertEquals(R.drawable.icon, shadowOf(((ImageView) form.findViewById(R.id.sign_up_icon)).getDrawable())
				.getCreatedFromResId());
		// One click both stores has_sign_up_successful and starts the game, as the two asserts
		// after it check.
		form.findViewById(R.id.sign_up_button).performClick();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(form).getBoolean("has_sign_up_successful", false));
		assertEquals(NewSlashActivity.class.getName(),
				shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void socialButtonsOpenTheirPages()
	{
		final FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
		// Each social button must start an ACTION_VIEW intent carrying its page address.
		page.findViewById(R.id.banner_facebook).performClick();
		final Intent facebook = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("http://www.facebook.com/pages/Sample-Studio/100000000000000", facebook.getDataString());
		page.findViewById(R.id.banner_twitter).performClick();
		assertEquals("http://twitter.com/samplestudio", shadowOf(page).getNextStartedActivity().getDataString());
	}

	@Test
	public void aServedAdIsStoredShownOnTheNextPageAndItsDownloadOpensTheStore() throws Exception
	{
		final GameAdInfo ad = new GameAdInfo();
		// Version 1 is what the preference check below waits for, and the one image URL points at
		// the local server.
		ad.version = 1;
		ad.imageCount = 1;
		ad.imageUrls.add(serve("/ad.png", icon()) + "/ad.png");
		ad.marketLink = "com.example.notinstalled";
		GameAdService.client.serve(ad);
		final FirstPage first = Robolectric.buildActivity(FirstPage.class).setup().get();
		// The saved ad version is the sign that the first page finished fetching the ad.
		waitFor(() -> first.getSharedPreferences("game_ad_version_preference", 0).getInt("game_ad_version", -1) == 1);
		// The extra 100 ms lets work that completes after the version is written finish before a
		// new page reads it.
		Thread.sleep(100);

		final FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
		assertEquals(View.VISIBLE, page.findViewById(R.id.banner_game_download).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.banner_sign_up).getVisibility());
		// Requiring a background that is not a ColorDrawable rules out a plain colour, so the
		// downloaded ad image must be set.
		assertTrue(page.findViewById(R.id.banner_first_page_image).getBackground() != null
				&& !(page.findViewById(R.id.banner_first_page_image).getBackground() instanceof ColorDrawable));

		// The click must build a market details intent from marketLink and record
		// game_ad_isclicked in preferences.
		page.findViewById(R.id.banner_game_download).performClick();
		assertEquals("market://details?id=com.example.notinstalled",
				shadowOf(page).getNextStartedActivity().getDataString());
		assertTrue(page.getSharedPreferences("game_ad_version_preference", 0).getBoolean("game_ad_isclicked", false));
	}

	@Test
	public void moreGamesFetchesTheNewerPackageAndShowsItsPage() throws Exception
	{
		// External storage is reported as mounted so the fetch does not stop on the storage check.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Builds a zip in memory holding a single index.html entry for the server to send.
		final ByteArrayOutputStream zip = new ByteArrayOutputStream();
		final ZipOutputStream out = new ZipOutputStream(zip);
		out.putNextEntry(new ZipEntry("index.html"));
		out.write("<html><body>More games</body></html>".getBytes("UTF-8"));
		// Closing writes the zip's central directory; without it the bytes taken below would not
		// be a complete archive.
		out.close();
		final ZipInfo info = new ZipInfo();
		// versionCode 1 is above the stored version_code of 0, so the package counts as newer and
		// is fetched.
		info.versionCode = 1;
		info.fileName = "moregames.zip";
		info.link = serve("/moregames.zip", zip.toByteArray()) + "/moregames.zip";
		MoreGamesService.client.serve(info);

		final ExampleDefaultPage fetch = Robolectric.buildActivity(ExampleDefaultPage.class).setup().get();
		// zip_tag is the preference the page sets once the package is unpacked.
		waitFor(() -> PreferenceManager.getDefaultSharedPreferences(fetch).getBoolean("zip_tag", false));
		// kept in the app's own folder, where no other app can write the page that runs JavaScript
		final File index = new File(fetch.getFilesDir(), ".studio/moregames/index.html");
		assertTrue(index.exists());
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(fetch).getInt("version_code", 0));

		final ExampleMoreGamesPage page = Robolectric.buildActivity(ExampleMoreGamesPage.class).setup().get();
		final WebView web = page.findViewById(R.id.webview);
		// The more-games page must load the unpacked index.html from the files folder and register
		// the bannerAd JavaScript interface.
		assertEquals("file:///" + fetch.getFilesDir() + "/.studio/moregames/index.html",
				shadowOf(web).getLastLoadedUrl());
		assertNotNull(shadowOf(web).getJavascriptInterface("bannerAd"));
		// The start button must reach ExampleMoreGamesPage.onStartPressed, and back must finish
		// the page.
		page.findViewById(R.id.start).performClick();
		assertTrue(page.started);
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}

	@Test
	public void lazyLoadedImageReplacesTheProgressBarComesFromTheCacheAndFallsBack() throws Exception
	{
		final String base = serve("/row.png", icon());
		final ListImageActivity list = Robolectric.buildActivity(ListImageActivity.class).setup().get();
		// A distinct ColorDrawable lets assertSame tell the fallback apart from a downloaded
		// image.
		final Drawable placeholder = new ColorDrawable(0xFF808080);
		final ImageView image = new ImageView(list);
		final ProgressBar progress = new ProgressBar(list);

		// join only returns with the image once the download thread has run, showing the
		// constructor starts it; idle(10) then runs the post from onImageReady that sets the
		// drawable and hides the progress bar.
		new ImageDownloadThread(base + "/row.png", list, image, placeholder, progress, null).join(5000);
		idle(10);
		final Drawable loaded = image.getDrawable();
		assertNotNull(loaded);
		assertNotSame(placeholder, loaded);
		assertEquals(View.GONE, progress.getVisibility());

		final ImageView again = new ImageView(list);
		final ImageDownloadThread cached = new ImageDownloadThread(base + "/row.png", list, again, placeholder, null,
				null);
		idle(10);
		// Still NEW means a cached URL never starts the thread, and the view gets the very same
		// Drawable instance as the first load.
		assertEquals(Thread.State.NEW, cached.getState());
		assertSame(loaded, again.getDrawable());

		final ImageView missing = new ImageView(list);
		// gone.png is answered with 404, so no image loads and onImageReady falls back to
		// ImageDownloadThread.placeholder, which assertSame shows is the placeholder passed in
		// here.
		new ImageDownloadThread(base + "/gone.png", list, missing, placeholder, null, null).join(5000);
		idle(10);
		assertSame(placeholder, missing.getDrawable());
	}
}
