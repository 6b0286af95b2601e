/*
 * A serializer for lists, built on BaseCollectionSerializer. Its working builder is an ArrayList:
 * toBuilder copies an incoming collection, insert places elements at given indices, and toResult
 * hands back the builder itself. Encoding reads an existing collection through its iterator and
 * size. The descriptor wraps DescriptorRegistry.ELEMENT, and the base receives
 * DescriptorRegistry.ROOT.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ListSerializer extends BaseCollectionSerializer
{
    public final ListDescriptor descriptor;
    
    public ListSerializer() {
        super(DescriptorRegistry.ROOT);
        final ElementTypeDescriptor element = DescriptorRegistry.ELEMENT;
        Preconditions.checkNotNullParameter(element, "elementDesc");
        // The ListDescriptor is built once per serializer from the shared element descriptor.
        this.descriptor = new ListDescriptor(element);
    }
    
    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }
    
    @Override
    public final Object builder() {
        // Each decode starts with a fresh, empty ArrayList.
        return new ArrayList<>();
    }
    
    @Override
    public final int builderSize(final Object builder) {
        final ArrayList list = (ArrayList)builder;
        Preconditions.checkNotNullParameter(list, "<this>");
        return list.size();
    }
    
    @Override
    public final Iterator collectionIterator(final Object value) {
        final Collection collection = (Collection)value;
        Preconditions.checkNotNullParameter(collection, "<this>");
        return collection.iterator();
    }
    
    @Override
    public final int collectionSize(final Object value) {
        final Collection collection = (Collection)value;
        Preconditions.checkNotNullParameter(collection, "<this>");
        return collection.size();
    }
    
    @Override
    public final Object toBuilder(final Object value) {
        final Collection collection = (Collection)value;
        Preconditions.checkNotNullParameter(collection, "<this>");
        // The collection is copied so later inserts do not change the caller's collection.
        return new ArrayList<>(collection);
    }
    
    @Override
    public final Object toResult(final Object builder) {
        final ArrayList list = (ArrayList)builder;
        Preconditions.checkNotNullParameter(list, "<this>");
        // No copy is made, so the caller receives the same ArrayList the builder filled.
        return list;
    }
    
    @Override
    public final void insert(final Object builder, final int index, final Object element) {
        final ArrayList list = (ArrayList)builder;
        Preconditions.checkNotNullParameter(list, "<this>");
        // add(index, element) shifts later elements to the right. The index must be in 0..size, or
        // ArrayList throws IndexOutOfBoundsException.
        list.add(index, element);
    }
}
