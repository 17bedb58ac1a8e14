package app.ui.callback;

/**
 * @description 选中index mid回调
 */
public interface IndexCheckCallback{
    /**
     * Reports the position together with its new checked state.
     */
    void onResult(int index, boolean isChecked);
}
