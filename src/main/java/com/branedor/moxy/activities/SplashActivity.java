/*
 * Splash activity whose only customization is returning MainActivity from getNextActivityClass.
 */
package com.branedor.moxy.activities;

import base.BaseSplashActivity;
import com.branedor.moxy.MainActivity;

public class SplashActivity extends BaseSplashActivity {
    @Override
    public Class getNextActivityClass() {
        return MainActivity.class;
    }
}
