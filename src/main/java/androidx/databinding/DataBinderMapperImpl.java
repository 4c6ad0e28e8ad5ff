package androidx.databinding;

/** The mapper that DataBindingUtil asks (the data-binding compiler writes it for an app): the app's mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixsaza.location.DataBinderMapperImpl());
  }
}
