/*
 * Exposes a list to a wheel picker: the count and lookups read the list directly, and an index
 * outside it yields an empty string instead of an exception. Each method first offers the call to
 * PatchProxy and returns the patch's result when it reports isSupported, boxed values being cast
 * back to int.
 */
package com.jalnoren.widget.pickers.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * The simple Array wheel adapter
 *
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    /** The default items length */
    public static final int DEFAULT_LENGTH = 4;
    public static ChangeQuickRedirect changeQuickRedirect;

    // items
    private List<T> items;
    // length
    private int length;

    /**
     * Constructor
     * @param items the items
     * @param length the max items length
     */
    public ArrayWheelAdapter(List<T> items, int length) {
        // The list is kept by reference, so later changes to it show up in the count and in
        // lookups.
        this.items=items;
        this.length=length;
    }

    /**
     * Constructor
     * @param items the items
     */
    public ArrayWheelAdapter(List<T> items) {
        this(items, DEFAULT_LENGTH);
    }

    @Override
    public Object getItem(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false,
                "getItem(int)", new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // With three items, indexes 0 to 2 return elements, while 3 or -1 fall through to the
        // empty string.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getItemsCount()",
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, "indexOf(Object)",
                new Class[]{Object.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Matches by equals, returning the first position for duplicates and -1 when the object is
        // absent.
        return items.indexOf(o);
    }
}
