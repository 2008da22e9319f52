/*
 * Robolectric tests that point StickerOnlineActivity at the local sticker server through the
 * sticker.server system property, build it, then pump the main looper while polling until the
 * screen reaches the state under test. One test checks every row against its category folder on
 * disk and follows a failed download and a tap through to the activity's result; the other reaches
 * the no-internet panel through a port with nothing listening. tearDown clears the property and
 * stops any server, so no test sees another's address.
 */
package com.teldanix.demoblend.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.teldanix.demoblend.R;
import com.teldanix.demoblend.helper.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickerOnlineActivityTest {
    /**
     * Relative to the working directory; these folders are what the server lists under
     * /PhotoCollage/sticker/, so the expected row sizes are counted from disk.
     */
    private static final String DIR = "stubs/sticker-server/PhotoCollage/sticker/";
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("sticker.server");
        // server stays null in the test that never starts one.
        if (server != null) server.stop(0);
    }

    private static StickerOnlineActivity open(int port) {
        // Set before setup() runs the activity's lifecycle, so a read of it during creation
        // already sees this port.
        System.setProperty("sticker.server", "http://127.0.0.1:" + port);
        return Robolectric.buildActivity(StickerOnlineActivity.class).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 200 rounds of about 50 ms, roughly 10 s, leaving the next
        // assertion to fail; each round sleeps so work on other threads can progress, then runs
        // main-looper tasks due within the next 50 ms.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static int centre(Bitmap b) {
        // Only the middle pixel is compared, so two images match when their centres agree even if
        // their files differ byte for byte.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    // Each row shows every picture its category's listing names, the last too; a tapped one comes back as a file,
    // and one that fails to download returns nothing.
    @Test
    public void rowsFillFromListingsAndTapReturnsPicture() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress.
        server = stickerserver.StickerServer.start(new File("stubs/sticker-server"), 0);
        StickerOnlineActivity activity = open(server.getAddress().getPort());
        String[] categories = {"bowknot", "Catface", "Ear", "flush", "Glass", "heart", "props", "Sun", "Text"};
        int[] rows = {R.id.recyclerview0, R.id.recyclerview1, R.id.recyclerview2, R.id.recyclerview3, R.id.recyclerview4,
                R.id.recyclerview5, R.id.recyclerview6, R.id.recyclerview7, R.id.recyclerview8};
        RecyclerView last = activity.findViewById(rows[8]);
        // Only the last row is awaited; a row still empty afterwards fails its own assertion
        // below.
        waitFor(() -> last.getChildCount() > 0);
        for (int i = 0; i < rows.length; i++) {
            RecyclerView row = activity.findViewById(rows[i]);
            // The category is the message, so a failure names the row whose count differs from its
            // folder's file count.
            assertEquals(categories[i], new File(DIR + categories[i]).list().length, row.getChildCount());
        }
        // No such file is served, so the server answers 404; once the progress bar is gone the
        // activity must still be open, having returned nothing.
        activity.OnItemSticker("http://127.0.0.1:" + server.getAddress().getPort() + "/PhotoCollage/sticker/missing.png");
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        assertFalse(activity.isFinishing());
        RecyclerView row0 = activity.findViewById(rows[0]);
        // The server sorts listing names, and the final assertion expects this last bowknot child
        // to be bowknot_3.png.
        row0.getChildAt(row0.getChildCount() - 1).findViewById(R.id.ivStricker).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra(Constants.BUNDLE_KEY_PATH);
        assertEquals(centre(BitmapFactory.decodeFile(DIR + "bowknot/bowknot_3.png")), centre(BitmapFactory.decodeFile(path)));
    }

    // With no server on the port, the "no internet" panel shows.
    @Test
    public void unreachableServerShowsNoInternetPanel() throws Exception {
        // Binding to port 0 and closing at once gives a loopback port that had no listener a
        // moment ago, so connecting to it is expected to be refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        StickerOnlineActivity activity = open(closed.getLocalPort());
        View panel = activity.findViewById(R.id.fl_no_internet);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
