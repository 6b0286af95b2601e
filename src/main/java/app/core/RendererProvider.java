/*
 * Contract for any object that can supply a Renderer on request.
 */
package app.core;

public interface RendererProvider {
    Renderer getRenderer();
}
