/*
 * Plays the clip whose address arrives in the intent's "urlString" extra in a VideoView with media
 * controls, starting playback as soon as the activity is created.
 */
package baobao.donghua;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/** Plays the clip at the intent's "urlString" address, with media controls. */
public class VideoViewDemo extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view);
        VideoView videoView = findViewById(R.id.videoView);
        // The controller gives play, pause and seek for this VideoView.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("urlString"));
        videoView.start();
    }
}
