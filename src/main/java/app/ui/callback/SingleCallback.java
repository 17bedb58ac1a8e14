package app.ui.callback;

/**
 * @description Pop 单回调
 */
public interface SingleCallback<T> {
    /**
     * Confirm-only callback with no cancel path, unlike the pair and triple forms.
     */
    void onConfirm(T data);
}
