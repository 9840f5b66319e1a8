// Stands in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler writes
// into each app and which DataBindingUtil instantiates by name: it merges the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper brings in its dependencies (base adapters, BaseRecyclerViewAdapterHelper).
        addMapper(new com.lanlatra.matchmake.DataBinderMapperImpl());
    }
}
