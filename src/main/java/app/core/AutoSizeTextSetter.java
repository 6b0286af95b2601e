/*
 * Single-method contract to set an auto-size text type with defaults.
 */
package app.core;

public interface AutoSizeTextSetter {
    void setAutoSizeTextTypeWithDefaults(int autoSizeTextType);
}
