package android.databinding;

/**
 * The app's entry to data binding, as the data-binding build step writes it: DataBindingUtil
 * creates this mapper, which hands on to the app's own DataBinderMapperImpl and its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanbefen.epoketrechargeappnew.DataBinderMapperImpl());
    }
}
