// Stand-in for the support library's ActionBarActivity, which no reachable registry serves.
// It holds only what the screens call and hands on to the platform's own action bar.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {

    public ActionBar getSupportActionBar() {
        // Never returns null, unlike the support library, which gives null when there is no action
        // bar.
        return new ActionBar(getActionBar());
    }
}
