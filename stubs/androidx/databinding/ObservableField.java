package androidx.databinding;

/**
 * Stand-in for androidx.databinding.ObservableField: holds one value and tells its callbacks
 * (field id 0) when set() stores a different object.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
