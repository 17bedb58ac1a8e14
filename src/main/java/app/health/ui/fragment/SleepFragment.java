/*
 * Draws a bar chart of stored sleep sessions and may show an interstitial ad. initData starts the
 * view model and styles the chart once. initViewObservable watches the view model state, and each
 * true value makes drawSleepChart read SevenSleepData from AppPrefs and turn every session into
 * one bar of minutes slept. The first draw creates the BarData; later draws replace the values of
 * its first data set. initParam starts the interstitial only when MyBaseApp.initialized is true.
 */
package app.health.ui.fragment;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import app.databinding.SleepPageFragmentBinding;
import app.health.util.AppPrefs;
import app.health.util.TimeUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvitix.health.R;
import com.velvitix.health.base.MyBaseApp;
import com.velvitix.health.bean.SevenSleepData;
import com.velvitix.health.bean.SleepTimeDataBean;
import com.velvitix.health.health_ui.fragment.SleepViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/fragment/sleepPageFragment")
public class SleepFragment extends BaseFragment<SleepPageFragmentBinding, SleepViewModel> {

    /**
     * 显示插屏广告
     */
    public ATInterstitial interstitialAd;
    /**
     * Log tag for every ad callback message on this screen.
     */
    private String tag = "SleepFragment";

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.sleep_page_fragment;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 10;
    }



    @Override
    public void initViewObservable() {
        // Observing with this fragment as owner ties updates to its lifecycle, so the chart is
        // only redrawn while the fragment is active.
        viewModel.statusHolder.state.observe(this, this::onSleepDataChanged);

    }

    // 睡眠数据发送变化
    private void onSleepDataChanged(Boolean changed) {
        // Only an explicit true redraws; null and false leave the chart as it is.
        if (null != changed) {
            if (changed) {
                drawSleepChart();
            }
        }
    }

    private void drawSleepChart() {
        SevenSleepData sleepData = AppPrefs.getSevenSleepData();
        // With no stored data nothing changes, not even hasSleepData; a null or empty list sets
        // hasSleepData to false instead.
        if (null != sleepData) {
            List<SleepTimeDataBean> dataBeans = sleepData.getDataList();
            if (null != dataBeans && dataBeans.size() > 0) {
                viewModel.hasSleepData.set(true);
                ArrayList<BarEntry> values = new ArrayList<>();
                for (int i = 0; i < dataBeans.size(); i++) {
                    SleepTimeDataBean bean = dataBeans.get(i);
                    float val = TimeUtils.minutesBetween(bean.getStartSleepDate(), bean.getEndSleepDate());
                    // Bars are numbered from 1 in list order, so three sessions give x = 1, 2, 3.
                    // Each height is the minutes between start and end as TimeUtils.minutesBetween
                    // computes them.
                    values.add(new BarEntry(i + 1, val));
                }

                binding.chart.setNoDataTextColor(getResources().getColor(R.color.xyColor));
                binding.chart.getDescription().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
                //添加数据
                //设置数据
                if (binding.chart.getData() != null &&
                        binding.chart.getData().getDataSetCount() > 0) {
                    BarDataSet set1 = (BarDataSet) binding.chart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    binding.chart.getData().notifyDataChanged();
                    binding.chart.notifyDataSetChanged();
                } else {
                    BarDataSet set1;

                    set1 = new BarDataSet(values, "Data Set");
                    // Colors cycle through ColorTemplate.PRESET_COLORS, and setDrawValues(false)
                    // hides the number above each bar.
                    set1.setColors(ColorTemplate.PRESET_COLORS);
                    set1.setDrawValues(false);

                    ArrayList dataSets = new ArrayList<>();
                    dataSets.add(set1);

                    BarData data = new BarData(dataSets);
                    binding.chart.setData(data);
                    binding.chart.setFitBars(true);
                }

                // Both branches end here, so the chart is redrawn after either a new or an updated
                // data set.
                binding.chart.invalidate();
            } else {
                viewModel.hasSleepData.set(false);
            }
        }
    }

    /**
     * Creates a new ATInterstitial on each call and replaces the earlier reference. Its listener
     * only logs, apart from showing the ad once it has loaded.
     */
    public void loadInterstitialAd() {
        interstitialAd = new ATInterstitial(getActivity(), "your_sleep_interstitial_placement_id");
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i(tag, "onInterstitialAdLoaded");
                if (interstitialAd != null) {
                    interstitialAd.show(getActivity());
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(tag, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                Log.i(tag, "onInterstitialAdClicked:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                Log.i(tag, "onInterstitialAdShow:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                Log.i(tag, "onInterstitialAdClose:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                Log.i(tag, "onInterstitialAdVideoStart:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                Log.i(tag, "onInterstitialAdVideoEnd:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(tag, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }
        });

        // An ad that is already cached is shown at once. Otherwise load() starts, and
        // onInterstitialAdLoaded shows it when it arrives.
        if (interstitialAd.isAdReady()) {
            interstitialAd.show(getActivity());
        } else {
            interstitialAd.load();
        }
    }

    @Override
    public void initParam() {
        // Without MyBaseApp.initialized no interstitial is created for this screen.
        if (MyBaseApp.initialized) {
            loadInterstitialAd();
        }
    }

    @Override
    public void initData() {
        // The view model starts before the chart is styled. setupChart sets style only; bars
        // arrive later through onSleepDataChanged.
        viewModel.initData(getActivity());
        setupChart();

        binding.chart.getLegend().setEnabled(false);
        // Bar heights grow in over 1.5 seconds when data is first drawn.
        binding.chart.animateY(1500);

    }

    /**
     * Sets look only: no description, pinch zoom, bar shadow or grid lines, white axis text, and
     * the x axis at the bottom. setMaxVisibleValueCount(60) stops value labels once more than 60
     * entries are visible.
     */
    public void setupChart() {
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setMaxVisibleValueCount(60);
        binding.chart.setPinchZoom(false);
        binding.chart.setDrawBarShadow(false);
        binding.chart.setDrawGridBackground(false);

        XAxis xAxis = binding.chart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.WHITE);

        binding.chart.getAxisLeft().setDrawGridLines(false);
        binding.chart.getAxisLeft().setTextColor(Color.WHITE);
    }
}
