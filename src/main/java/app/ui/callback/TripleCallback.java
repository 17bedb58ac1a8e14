/*
 * Popups report two confirmed values along with their own instance, or a cancel.
 */
package app.ui.callback;

import com.lxj.xpopup.core.BasePopupView;

/**
 * @description 选择三个 的回调
 */
public interface TripleCallback<T extends BasePopupView, V,N> {
    void onConfirm(T pop, V v,N n);
    void onCancel();
}
