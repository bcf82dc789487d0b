// Stand-in for the androidx.databinding runtime (androidx.databinding.library.baseAdapters.
// DataBinderMapperImpl), which is not served. The library's base adapters bind no layouts.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
