package androidx.databinding;

/** The app's data-binding mapper that DataBindingUtil loads: it holds the archiver's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zy.app.archiver.DataBinderMapperImpl());
    }
}
