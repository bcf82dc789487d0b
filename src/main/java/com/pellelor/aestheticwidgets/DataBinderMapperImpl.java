/*
 * Data-binding mapper that declares no layouts of its own and reports the library's base-adapters
 * mapper as its only dependency. Its static blocks build a one-entry id-to-name table, "_all" at
 * 0, and empty lookup tables as locals.
 */
package com.pellelor.aestheticwidgets;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    public static class InnerBrLookup {
        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            sparseArray.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        static {
            new HashMap<>(0);
        }
    }
}
