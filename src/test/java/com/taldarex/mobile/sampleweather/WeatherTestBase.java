/*
 * Every test class extends it, so its static block starts one local HTTP server before the first
 * test, and its @Before resets shared state and wires the network service. Tests call saveCity
 * before building a screen or widget, then wait with idleUntil; runUpdateService does the same for
 * the widget's service. The served files are read from stubs/weather relative to the working
 * directory.
 */
package com.taldarex.mobile.sampleweather;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.taldarex.mobile.sampleweather.helpers.WeatherHelper;
import com.taldarex.mobile.sampleweather.network.NetworkService;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Does the host's part for the tests: serves stubs/weather on 127.0.0.1 as the weather server,
 * hands NetworkService's binder to bindService, and idles the main looper until a result arrives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidgetManager.class)
public abstract class WeatherTestBase {
	public static final String BEIJING = "101010100";
	public static final String GUANGZHOU = "101280101";
	/** In the city database, but not served. */
	public static final String SHENZHEN = "101280601";

	static {
		if (System.getProperty("weather.server") == null) {
			// A weather.server given on the command line wins; otherwise the local server's chosen
			// port is recorded once for the JVM.
			System.setProperty("weather.server", "http://127.0.0.1:" + serveWeather());
		}
	}

	/**
	 * Serves stubs/weather's files, as the weather server would; a missing file answers 404.
	 */
	private static int serveWeather() {
		try {
			// Port 0 lets the system pick a free port, which is read back after start; a backlog
			// of 0 takes the default.
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					// The request path is resolved under stubs/weather relative to the working
					// directory, so files are found only when the run starts in the directory that
					// holds stubs.
					File file = new File("stubs/weather", exchange.getRequestURI().getPath());
					byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
					exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
					// A length of -1 tells HttpServer there is no body, as the empty 404 needs; an
					// empty file that exists also goes out as 200 with no body.
					exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
					OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				}
			});
			server.start();
			return server.getAddress().getPort();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	protected Application mApp;

	@Before
	public void setUpHost() throws Exception {
		mApp = RuntimeEnvironment.getApplication();
		// EventBus's default instance outlives a test: start each one with a fresh bus.
		Field bus = EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		// With the static field null, the next getDefault builds a new bus, so an earlier test's
		// registrations and sticky events are gone.
		bus.set(null, null);
		// Each test starts with answer 1, no update, and with auto popup on and no listener,
		// undoing settings the weather screen changes.
		UmengUpdateAgent.setAnswer(1, null);
		UmengUpdateAgent.setUpdateAutoPopup(true);
		UmengUpdateAgent.setUpdateListener(null);
		NetworkService service = Robolectric.setupService(NetworkService.class);
		// A bindService to NetworkService from any code then connects to this one instance with
		// this binder.
		shadowOf(mApp).setComponentNameAndServiceForBindService(
				new ComponentName(mApp, NetworkService.class), service.onBind(new Intent()));
	}

	protected void saveCity(String code) {
		// commit() writes synchronously, so the city is stored before the activity or widget reads
		// it.
		WeatherHelper.getSharedPreferences(mApp).edit()
				.putString(WeatherHelper.TAG_LOCATION_KEY, code).commit();
	}

	/**
	 * Runs UpdateService as Android would, on the intent that the widget provider started it with,
	 * until its answer has reached the widget.
	 */
	protected void runUpdateService(Intent started, View widget) throws Exception {
		// Flags 0 and start id 1 are what a first start of the service would get.
		Robolectric.buildService(WeatherWidgetProvider.UpdateService.class, started).create()
				.startCommand(0, 1);
		String loading = mApp.getString(R.string.widget_loading);
		// Done when the content shows or the tip has left the loading text, which covers both a
		// fetched answer and the failure tip.
		idleUntil(() -> widget.findViewById(R.id.widget_content).getVisibility() == View.VISIBLE
				|| !((TextView) widget.findViewById(R.id.widget_tip)).getText().toString().equals(loading));
	}

	/**
	 * Idles the main looper until the condition holds, for at most ten seconds.
	 */
	public static void idleUntil(Callable<Boolean> condition) throws Exception {
		// Wall-clock time, not looper time, bounds the wait, and the 20 ms sleep lets work off the
		// main thread, such as the local server, move on between idles.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		// fail throws AssertionError, which WeatherAppRunner catches to print a note instead of
		// stopping.
		fail("timed out waiting on the main looper");
	}
}
