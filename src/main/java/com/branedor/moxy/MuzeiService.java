/*
 * Reuses the Frames Muzei art provider unchanged under this app's package.
 */
package com.branedor.moxy;

import dev.jahir.frames.muzei.FramesArtProvider;

public final class MuzeiService extends FramesArtProvider {

}
