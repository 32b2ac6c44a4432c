/*
 * Stand-in, not part of the app: starts every server stand-in and points the app's address
 * settings (system properties api.url, icp.url, weather.url, recognize.url) at them. Used by the
 * tests and by the start command.
 */
package standin;

import java.io.IOException;

public final class StandIns {

    private static boolean started;

    private StandIns() {
    }

    public static synchronized void startAll() throws IOException {
        if (started) return;
        System.setProperty("api.url", new AppServer().start());
        System.setProperty("icp.url", new IcpServer().start());
        System.setProperty("weather.url", new WeatherServer().start());
        System.setProperty("recognize.url", new RecognitionServer().start());
        started = true;
    }
}
