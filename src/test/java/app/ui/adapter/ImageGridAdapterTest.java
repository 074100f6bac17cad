/*
 * Checks ImageGridAdapter against a local HTTP server: one cell's address serves a 40x30 PNG and
 * the other gets a 404. The first cell must end up showing the decoded picture and the second must
 * keep the placeholder, while both show their titles.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import baobao.donghua.R;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageGridAdapterTest {

    @Test
    public void cellShowsTitleAndItsPictureOrKeepsThePlaceholder() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The picture is 40x30, and that size is what later proves the decoded bitmap, not the
        // placeholder, is on screen.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // Counts finished responses, so the wait below knows both loads have been answered.
        AtomicInteger served = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back when the base address is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/a.png");
            // A length of -1 sends the 404 with no body, and 200 declares the exact PNG length.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            if (found) {
                exchange.getResponseBody().write(png.toByteArray());
            }
            exchange.close();
            // Counted only after the exchange is closed, so a count of 2 means both responses were
            // sent.
            served.incrementAndGet();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ArrayList<HashMap> list = new ArrayList<HashMap>();
            list.add(cell(base + "/a.png", "A"));
            list.add(cell(base + "/missing.png", "B"));
            Context context = RuntimeEnvironment.getApplication();
            ImageGridAdapter adapter = new ImageGridAdapter(context, list);
            GridView grid = new GridView(context);
            // A null convertView makes the adapter inflate a fresh cell and start its load.
            View found = adapter.getView(0, null, grid);
            View missing = adapter.getView(1, null, grid);
            assertEquals("A", ((TextView) found.findViewById(R.id.title)).getText().toString());
            assertEquals("B", ((TextView) missing.findViewById(R.id.title)).getText().toString());

            ImageView picture = found.findViewById(R.id.image);
            // Polls for up to 10 seconds, idling the main looper so the posted setImageBitmap can
            // run, until both requests are served and the picture is 40 wide.
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                    && (served.get() < 2 || picture.getDrawable().getIntrinsicWidth() != 40); ) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // An extra pause and idle lets any late post land. The 404 load posts nothing, so the
            // placeholder must still be there.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(40, picture.getDrawable().getIntrinsicWidth());
            assertEquals(30, picture.getDrawable().getIntrinsicHeight());
            Drawable placeholder = context.getDrawable(R.drawable.placeholder);
            // Equal ConstantState means the same drawable resource, so the missing cell still
            // shows the placeholder.
            assertEquals(placeholder.getConstantState(),
                    ((ImageView) missing.findViewById(R.id.image)).getDrawable().getConstantState());
        } finally {
            // Stops at once, with no grace delay.
            server.stop(0);
        }
    }

    /**
     * Builds an entry with the two keys the adapter reads.
     */
    private static HashMap cell(String image, String title) {
        HashMap map = new HashMap();
        map.put("images", image);
        map.put("titles", title);
        return map;
    }
}
