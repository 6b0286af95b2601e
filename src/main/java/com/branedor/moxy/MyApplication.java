/*
 * Application class that keeps Frames startup unchanged; onCreate only defers to the superclass.
 */
package com.branedor.moxy;

import dev.jahir.frames.ui.FramesApplication;

public final class MyApplication extends FramesApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void citrus() {
    }
}
