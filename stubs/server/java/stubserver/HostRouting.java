// Host-side routing for tests and the start harness: http(s) URLs for the outside hosts the app names
// (its Dropbox-style image, sticker and icon links) are opened on the local stand-in server instead,
// same path and query, while the app's URLs stay as they are. The server is read from -Dstubs.server
// on every connection; other hosts go out through the JDK's own handlers.
package stubserver;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class HostRouting {
    /** The outside hosts in the app's URLs (before and after its www.dropbox -> dl.dropboxusercontent rewrite). */
    public static final Set<String> ROUTED_HOSTS = new HashSet<>(Arrays.asList(
            "www.dropbox.com", "dl.dropboxusercontent.com", "www.dropbox.example", "dl.dropboxusercontent.example"));

    private HostRouting() {
    }

    /**
     * Installs the routing once per JVM. A factory can be set only once; if one is already set
     * (for example by an earlier copy of this class in another class loader, which reads the same
     * system property), this does nothing.
     */
    public static synchronized void install() {
        final URL defaultHttp;
        final URL defaultHttps;
        try {
            // URLs made now carry the JDK's handlers; new URL(context, spec) reuses them later.
            defaultHttp = new URL("http://localhost/");
            defaultHttps = new URL("https://localhost/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        try {
            URL.setURLStreamHandlerFactory(protocol -> {
                if (protocol.equals("http")) {
                    return new Handler(defaultHttp, defaultHttp);
                }
                if (protocol.equals("https")) {
                    return new Handler(defaultHttps, defaultHttp);
                }
                return null;
            });
        } catch (Error alreadySet) {
            // Routing (or another factory) is in place already.
        }
    }

    private static final class Handler extends URLStreamHandler {
        private final URL ownProtocol;
        private final URL http;

        Handler(URL ownProtocol, URL http) {
            this.ownProtocol = ownProtocol;
            this.http = http;
        }

        private URL target(URL u) throws MalformedURLException {
            String server = System.getProperty(StubServer.SERVER_PROPERTY);
            if (server != null && ROUTED_HOSTS.contains(u.getHost().toLowerCase())) {
                return new URL(http, server + u.getFile());
            }
            return new URL(ownProtocol, u.toExternalForm());
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return target(u).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
            return target(u).openConnection(proxy);
        }
    }
}
