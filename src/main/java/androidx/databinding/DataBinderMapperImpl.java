package androidx.databinding;

/**
 * The app's binder mapper, which DataBindingUtil looks up by this name: it joins the mappers of the modules whose
 * layouts carry data bindings (as the binding compiler writes it for the app).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sellelor.tudousdk.DataBinderMapperImpl());
    addMapper(new com.sellelor.uc.DataBinderMapperImpl2());
  }
}
