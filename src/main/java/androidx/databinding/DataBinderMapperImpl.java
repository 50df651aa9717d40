package androidx.databinding;

/**
 * Generated-style root mapper that DataBindingUtil loads: it hands each layout on to the app's
 * mapper, com.melnevel.globalapp.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melnevel.globalapp.DataBinderMapperImpl());
  }
}
