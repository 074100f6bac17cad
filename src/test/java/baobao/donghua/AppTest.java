/*
 * Drives the whole app under Robolectric. MainActivity starts with Fragment1's grid, the grid size
 * follows the startIndex setting once the fragment rebuilds its view, and tapping a cell starts
 * VideoViewDemo playing that cell's clip address.
 */
package baobao.donghua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import baobao.donghua.fragment.Fragment1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private MainActivity activity;
    private Fragment1 fragment;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity adds Fragment1 to android.R.id.content, so it is found under that id.
        fragment = (Fragment1) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private GridView grid() {
        return activity.findViewById(R.id.gdView1);
    }

    @Test
    public void startShowsOneTitledCellPerEntry() {
        // With no setting stored, startIndex is 0, so the grid holds 68 cells.
        assertEquals(68, grid().getCount());
        TextView title = grid().getChildAt(0).findViewById(R.id.title);
        assertEquals(fragment.titles[0], title.getText().toString());
    }

    @Test
    public void rebuiltGridTakesStartIndexFromSettings() {
        // -3 is added to the entry count, so 68 becomes 65.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("startIndex", -3).commit();
        // Detaching and reattaching destroys and recreates the fragment's view, so the grid is
        // rebuilt after the setting changed.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(65, grid().getCount());
    }

    @Test
    public void tapPlaysTheCellsClip() {
        String clip = "http://videos.example/baobaokan/touhua/329210100.mp4";
        // Position 1 and id 1 agree, because the adapter's getItemId returns the position.
        grid().performItemClick(grid().getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewDemo.class.getName(), intent.getComponent().getClassName());
        assertEquals(clip, intent.getStringExtra("urlString"));

        // Starting the activity from the recorded intent shows that the extra reaches the
        // VideoView and that playback begins.
        VideoViewDemo demo = Robolectric.buildActivity(VideoViewDemo.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) demo.findViewById(R.id.videoView));
        assertEquals(clip, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
