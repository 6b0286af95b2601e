// Stand-in for the outside splash-screen base class (package `base`, as the app imports it),
// which no registry here serves: it opens the next screen and closes, nothing more.
package base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class BaseSplashActivity extends Activity {

    /** The screen that follows the splash. */
    public abstract Class getNextActivityClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, getNextActivityClass()));
        finish();
    }
}
