/*
 * Hands out one fixed value adapter for exactly two classes, a raw type and its boxed form, and
 * returns nothing for any other requested type.
 */
package app.core;

public final class ClassAdapterFactory implements AdapterFactory {
    public final Class rawType;
    public final Class boxedType;
    public final ValueAdapter adapter;

    public ClassAdapterFactory(Class rawType, Class boxedType, ValueAdapter adapter) {
        this.rawType = rawType;
        this.boxedType = boxedType;
        this.adapter = adapter;
    }

    @Override
    public final ValueAdapter create(JsonContext context, TypeKey type) {
        Class rawType = this.rawType;
        Class typeClass = type.rawType;
        // Matching is by class identity against either stored class, so a subclass of either one
        // does not match and gets null.
        return typeClass != rawType && typeClass != this.boxedType ? null : this.adapter;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.boxedType.getName() + "+" + this.rawType.getName() + ",adapter=" + this.adapter + "]";
    }
}
