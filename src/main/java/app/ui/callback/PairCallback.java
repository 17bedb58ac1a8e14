package app.ui.callback;

import a.m.c.e.b_2;

/**
 *
 * @description Pop pair 回调
 */
public interface PairCallback<T extends b_2, V> {
    /**
     * Raw callers pass Integer, Boolean or null as the result, so cast with care.
     */
    void onConfirm(T pop, V result);
    void onCancel();
}
