/*
 * Hosts a KsAdSDK content page inside this fragment. During initData, loadContentPage builds a
 * KsScene from AppUtils.appId, asks the SDK load manager for a KsContentPage and keeps it in
 * contentPage. showContentPage then places that page's own fragment into R.id.container as a child
 * fragment. Both private methods share contentPage, so they must run in that order.
 */
package app.health.ui.fragment;

import app.databinding.LookFragmentBinding;
import app.health.util.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.velvitix.health.R;
import com.velvitix.health.health_ui.fragment.LookViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 快手内容
 */
@Route(path = "/fragment/lookFragment")
public class LookFragment extends BaseFragment<LookFragmentBinding, LookViewModel> {

    /**
     * Set by loadContentPage and read by showContentPage; null until initData has run.
     */
    private KsContentPage contentPage;

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.look_fragment;

    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 5;
    }


    private void loadContentPage() {
        KsScene scene = new KsScene.Builder(AppUtils.appId).build();
        contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);

        contentPage.setAddSubEnable(true);
        // All three load callbacks are empty, so load start, finish and errors change nothing on
        // this screen.
        contentPage.addPageLoadListener(new KsContentPage.OnPageLoadListener() {

            @Override
            public void onLoadError(KsContentPage ksContentPage) {

            }

            @Override
            public void onLoadFinish(KsContentPage ksContentPage, int i) {

            }

            @Override
            public void onLoadStart(KsContentPage ksContentPage, int i) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();


        // loadContentPage must run first, because showContentPage reads contentPage.
        loadContentPage();
        showContentPage();
    }

    private void showContentPage() {
        // commitAllowingStateLoss lets the replace go through even after the fragment's state was
        // saved, at the cost of losing that transaction if the state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.container, contentPage.getFragment()).commitAllowingStateLoss();
    }
}
