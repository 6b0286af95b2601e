// Stand-in for the Frames dashboard library's application class, which no registry here serves:
// a plain Application that declares what the app overrides.
package dev.jahir.frames.ui;

import android.app.Application;

public abstract class FramesApplication extends Application {

    public abstract void citrus();
}
