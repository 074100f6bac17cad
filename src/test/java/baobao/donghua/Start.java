package baobao.donghua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here (the default test run leaves it out; the
 * README's start command names it). Launches the launcher activity named in the manifest, lets
 * the main looper run while the thumbnails load, and prints what the screen shows. With -Dtap=N
 * it taps cell N, starts the activity that the tap asked for and prints what it plays.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Action bar: " + activity.getActionBar().getTitle());
        GridView grid = activity.findViewById(R.id.gdView1);
        System.out.println("Grid cells: " + grid.getCount());
        Drawable.ConstantState placeholder = context.getDrawable(R.drawable.placeholder).getConstantState();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            Drawable picture = ((ImageView) cell.findViewById(R.id.image)).getDrawable();
            System.out.println("  cell " + (grid.getFirstVisiblePosition() + i) + ": "
                    + ((TextView) cell.findViewById(R.id.title)).getText() + " | "
                    + (picture.getConstantState() == placeholder ? "placeholder"
                            : "picture " + picture.getIntrinsicWidth() + "x" + picture.getIntrinsicHeight()));
        }
        String tap = System.getProperty("tap");
        if (tap != null) {
            int position = Integer.parseInt(tap);
            grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position,
                    grid.getItemIdAtPosition(position));
            Activity started = launch(shadowOf(activity).getNextStartedActivity());
            VideoView video = started.findViewById(R.id.videoView);
            System.out.println("Tapped cell " + position + ": started " + started.getClass().getName());
            System.out.println("  VideoView address: " + shadowOf(video).getVideoPath()
                    + (video.isPlaying() ? " (playing)" : " (not playing)"));
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
