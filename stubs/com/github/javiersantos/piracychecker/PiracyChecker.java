// Stand-in for the PiracyChecker library's licence checker, which no registry here serves.
// The licence server that it asks is a stand-in too, and that server always refuses.
package com.github.javiersantos.piracychecker;

public class PiracyChecker {

    /** Checks the licence; the licence server stand-in refuses every time. */
    public boolean start() {
        return false;
    }

    public void destroy() {
    }
}
