// Stand-in for the androidx.databinding runtime (androidx.databinding.DataBinderMapper), which is not served.
// The app has no data-binding layouts, so a mapper only lists the mappers it depends on.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
