/*
 * Tests HttpConnector end to end against a JDK HttpServer on the loopback address. Each download
 * is awaited by polling ShadowMainActivity's log for the native success or error call. The cases
 * cover plain files, how zips unpack, HTTP errors, refused connections, and a ZipManager compress
 * and extract round trip.
 */
package com.melnovio.gameapple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnovio.gameapple.shadows.ShadowMainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Files the server answers with, keyed by request path without its leading "/".
     */
    private final Map<String, byte[]> served = new HashMap<>();
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Port 0 lets the system pick a free port; local() reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Drops the leading "/" so "/notes.txt" looks up "notes.txt".
            byte[] body = served.get(exchange.getRequestURI().getPath().substring(1));
            if (body == null) {
                // Length -1 sends the status with no body. Unknown names always give 404.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // The exact length is sent first, so the body goes out with a fixed length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Downloads name from base through HttpConnector and returns the game's last call. */
    private String download(String base, String name) throws InterruptedException {
        HttpConnector connector = new HttpConnector(activity);
        // Overrides the base address read from resources, so requests go to the local server.
        connector.url = base;
        connector.connect(name, "2.0");
        // The download runs on another thread, so this polls up to 200 times, 50 ms apart (about
        // 10 seconds). It returns the first success or error line found.
        for (int i = 0; i < 200; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ShadowMainActivity.TAG)) {
                if (item.msg.startsWith("nativeOnHttpSuccess") || item.msg.startsWith("nativeOnHttpError")) {
                    return item.msg;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the game was told nothing");
    }

    private String local() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Builds a zip in memory. Names ending in "/" become empty directory entries, and every other
     * entry holds its own name as content, so a read shows which entry landed where.
     */
    private static byte[] zip(String... names) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                if (!name.endsWith("/")) {
                    zip.write(name.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return bytes.toByteArray();
    }

    private static String read(String name) throws IOException {
        // getFilePath ends in "/", so the name is appended directly.
        return Files.readString(new File(MainActivity.getFilePath() + name).toPath());
    }

    @Test
    public void plainFileIsSavedAndTheGameToldOfSuccess() throws Exception {
        served.put("notes.txt", "hello".getBytes(StandardCharsets.UTF_8));
        assertEquals("nativeOnHttpSuccess(2.0)", download(local(), "notes.txt"));
        assertEquals("hello", read("notes.txt"));
        // A progress call naming the file is logged before success.
        assertEquals("nativeOnHttpProgress(notes.txt)", ShadowLog.getLogsForTag(ShadowMainActivity.TAG)
                .stream().filter(l -> l.msg.startsWith("nativeOnHttpProgress")).findFirst().get().msg);
    }

    @Test
    public void zipIsUnpackedSkippingEntriesThatClimbOutOrNestDeep() throws Exception {
        // "../x.txt" climbs out of the target folder and "pack/deep/c.txt" nests one level deeper
        // than the others. The download still succeeds, but neither may be written.
        served.put("pack.zip", zip("pack/a.txt", "pack/b.txt", "../x.txt", "pack/deep/c.txt"));
        assertEquals("nativeOnHttpSuccess(2.0)", download(local(), "pack.zip"));
        assertEquals("pack/a.txt", read("pack/a.txt"));
        assertEquals("pack/b.txt", read("pack/b.txt"));
        assertFalse(new File(MainActivity.getFilePath() + "../x.txt").exists());
        assertFalse(new File(MainActivity.getFilePath() + "pack/deep").exists());
    }

    @Test
    public void zipMakesTheFoldersOfItsEntries() throws Exception {
        // "data/" has its own directory entry and "more/" has none; both folders must be created.
        served.put("folders.zip", zip("data/", "data/d.txt", "more/e.txt"));
        assertEquals("nativeOnHttpSuccess(2.0)", download(local(), "folders.zip"));
        assertEquals("data/d.txt", read("data/d.txt"));
        assertEquals("more/e.txt", read("more/e.txt"));
    }

    @Test
    public void missingFileReportsItsStatusToTheGame() throws Exception {
        // A 404 reaches the game as the file name plus "HTTP 404".
        assertEquals("nativeOnHttpError(gone.txt, HTTP 404)", download(local(), "gone.txt"));
    }

    @Test
    public void refusedConnectionReportsAnError() throws Exception {
        int port;
        // The socket is bound and then closed, leaving a port with no listener, so the connection
        // is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        String call = download("http://127.0.0.1:" + port + "/", "dead.txt");
        // The message begins with the exception's class name, and the assertion prints the whole
        // call if it fails.
        assertTrue(call, call.startsWith("nativeOnHttpError(dead.txt, java.net.ConnectException"));
    }

    @Test
    public void compressThenExtractGivesBackTheFiles() throws Exception {
        File dir = new File(MainActivity.getFilePath() + "save");
        dir.mkdirs();
        Files.writeString(new File(dir, "a.txt").toPath(), "alpha");
        Files.writeString(new File(dir, "b.txt").toPath(), "beta");
        ZipManager zipManager = new ZipManager(activity);
        // Packs the "save" folder into "save.zip" next to it.
        zipManager.compress("save.zip", "save");
        // The originals are removed, so only extract can bring them back.
        new File(dir, "a.txt").delete();
        new File(dir, "b.txt").delete();

        zipManager.extract("save.zip");
        // Entries keep bare names, so they come back beside the archive.
        assertEquals("alpha", read("a.txt"));
        assertEquals("beta", read("b.txt"));
    }
}
