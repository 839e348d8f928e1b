package androidx.databinding;

/**
 * Created by DataBindingUtil at class load; delegates to the app's own mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.application.cashflix.DataBinderMapperImpl());
  }
}
