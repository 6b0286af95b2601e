/*
 * Describes a JSON object as a map-kind type. Element index and element descriptor lookups go to a
 * MapDescriptor of string keys and JSON element values, while name, nullability, annotations and
 * optionality are answered here.
 */
package app.core;

import java.util.List;

/**
 * Descriptor for JSON objects; element lookups go to a string-keyed map descriptor.
 */
public final class JsonObjectDescriptor implements TypeDescriptor {
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String SERIAL_NAME;
    public final MapDescriptor delegate;

    static {
        SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
    }

    public JsonObjectDescriptor() {
        this.delegate = new MapDescriptor(StringCodec.DESCRIPTOR, JsonElementCodec.DESCRIPTOR);
    }

    @Override
    public final String elementName(int index) {
        // An element name is just the index as text, so 1 becomes "1".
        return String.valueOf(index);
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int elementIndex(String name) {
        return delegate.elementIndex(name);
    }

    @Override
    public final String serialName() {
        return SERIAL_NAME;
    }

    @Override
    public final void validate() {
    }

    @Override
    public final List elementAnnotations(int index) {
        // The delegate's result is discarded, and an empty list is returned regardless.
        delegate.elementAnnotations(index);
        return EmptyItemList.INSTANCE;
    }

    @Override
    public final TypeDescriptor elementDescriptor(int index) {
        return delegate.elementDescriptor(index);
    }

    @Override
    public final DescriptorKind kind() {
        return CompositeKinds.MAP;
    }

    @Override
    public final boolean isElementOptional(int index) {
        // The delegate is still called, but every element is reported as not optional.
        delegate.isElementOptional(index);
        return false;
    }

    @Override
    public final List annotations() {
        return EmptyItemList.INSTANCE;
    }

    @Override
    public final int elementsCount() {
        // Fixed at 2, whatever the object's entries are.
        return 2;
    }
}
