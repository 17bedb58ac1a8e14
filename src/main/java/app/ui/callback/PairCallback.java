/*
 * Popups report a confirmed result along with their own instance, or a cancel.
 */
package app.ui.callback;

import com.lxj.xpopup.core.BasePopupView;

/**
 *
 * @description Pop pair 回调
 */
public interface PairCallback<T extends BasePopupView, V> {
    void onConfirm(T pop, V result);
    void onCancel();
}
