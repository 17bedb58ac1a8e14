package app.ui.callback;

import a.m.c.e.b_2;

/**
 * @description 选择三个 的回调
 */
public interface TripleCallback<T extends b_2, V,N> {
    /**
     * The popup comes first, so one callback can handle several popups.
     */
    void onConfirm(T pop, V v,N n);
    void onCancel();
}
