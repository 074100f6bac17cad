/*
 * Hosts Fragment1 as the launcher activity by adding it to the window's content view once.
 */
package baobao.donghua;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import baobao.donghua.fragment.Fragment1;

/** The launcher activity: shows Fragment1's grid. */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // Fragment1, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new Fragment1()).commit();
        }
    }
}
