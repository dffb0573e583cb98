package cn.soldemex.af.demo;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.ApiServer;

/**
 * Base of the tests that run the app against the backend stand-in: starts stubs/server once on a
 * free port and points the app's connections at it (http.proxyHost/http.proxyPort), and puts its
 * data back to the seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static ApiServer server;
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ApiServer();
            port = server.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
        }
    }

    @Before
    public void resetServer() {
        server.reset();
        // Tests in another Robolectric sandbox (another @Config or @GraphicsMode) start a server
        // of their own: point the app at this sandbox's server again.
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /**
     * Runs what the test left posted on the main looper before Robolectric drops it (ButterKnife's
     * DebouncingOnClickListener re-enables clicks that way; dropped, later tests' clicks are lost).
     */
    @After
    public void runPosted() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (where Volley delivers answers) until done holds, at most 10 s. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!holds(done)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Checks done while the server handles no request, so that it reads the server's data whole. */
    private static boolean holds(Callable<Boolean> done) throws Exception {
        synchronized (server) {
            return done.call();
        }
    }

    /** A page the app loads into a WebView, fetched as the WebView would (through the proxy): it answers 200. */
    protected static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (c.getResponseCode() != 200) {
            throw new AssertionError(url + " answers " + c.getResponseCode());
        }
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** Taps a page's link as the WebView would: its javascript: call, e.g. hxApi.open('…', '…'), on the bridge the screen added. */
    protected static void tap(WebView web, String page, String link) throws Exception {
        Matcher m = Pattern.compile("href=\"javascript:(\\w+)\\.(\\w+)\\('([^\"]*)'\\)\">" + Pattern.quote(link) + "<").matcher(page);
        if (!m.find()) {
            throw new AssertionError("no link " + link + " in " + page);
        }
        String[] args = m.group(3).replace("&quot;", "\"").split("', '");
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface(m.group(1));
        for (Method f : bridge == null ? new Method[0] : bridge.getClass().getMethods()) {
            if (f.getName().equals(m.group(2)) && f.getParameterTypes().length == args.length
                    && f.isAnnotationPresent(JavascriptInterface.class)) {
                f.invoke(bridge, (Object[]) args);
                return;
            }
        }
        throw new AssertionError("the screen's bridge has no " + m.group(1) + "." + m.group(2));
    }

    /** Builds the activity the app last asked to start, with its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openStarted() throws Exception {
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was opened", i);
        Class<T> c = (Class<T>) Class.forName(i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The row view at a position of a list, laid out as on a 1080-wide screen. */
    public static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Holds once the list has an adapter with n rows. */
    public static Callable<Boolean> rows(final RecyclerView rv, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n;
            }
        };
    }

    /** Holds once the view shows the text. */
    public static Callable<Boolean> shows(final TextView v, final String s) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return s.equals(v.getText().toString());
            }
        };
    }

    /** Answers the region picker the screen opened last. */
    protected static void pick(Activity a, String id, String name) {
        Intent req = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(a).receiveResult(req, Activity.RESULT_OK,
                new Intent().putExtra(Intent.EXTRA_UID, id).putExtra(Intent.EXTRA_RETURN_RESULT, name));
    }

    /** Cancels the region picker the screen opened last. */
    protected static void cancel(Activity a) {
        Shadows.shadowOf(a).receiveResult(Shadows.shadowOf(a).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
    }
}
