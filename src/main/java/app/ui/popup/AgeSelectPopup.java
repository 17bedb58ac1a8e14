/*
 * Centered popup that lets the user pick an age on a wheel and reports it through a PairCallback
 * when OK is pressed. onCreate fills the wheel with ages, styles it and preselects one entry. The
 * item listener keeps selectedAge matched to the wheel, and the OK click passes that value to
 * onConfirm without dismissing the popup.
 */
package app.ui.popup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import app.ui.callback.PairCallback;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.velvitix.health.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 选择年龄
 */
public class AgeSelectPopup extends CenterPopupView {

    public WheelView wheelView;
    private PairCallback callback;
    /**
     * Starts at 20 to match the preselected wheel index 5, so pressing OK before any scroll still
     * reports the age on screen.
     */
    private int selectedAge = 20;

    public AgeSelectPopup(@NonNull Context context, PairCallback callback) {
        super(context);
        this.callback = callback;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        wheelView = findViewById(R.id.wheelView);
        findViewById(R.id.btnOk).setOnClickListener(this::onOkClick);

        wheelView.setTextSize(20f);
        wheelView.setLineSpacingMultiplier(2f);
        wheelView.setDividerType(WheelView.DividerType.CIRCLE);
        List<Integer> ageList = getAgeList();
        wheelView.setAdapter(new ArrayWheelAdapter<>(ageList));
        wheelView.setDividerColor(Color.parseColor("#2AC67D"));
        wheelView.setCurrentItem(5);

        wheelView.setOnItemSelectedListener(index -> {
            updateAge(ageList, index);
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.select_age_pop;
    }

    private void onOkClick(View v) {
        if (callback != null) {
            callback.onConfirm(this, selectedAge);
        }
    }

    private void updateAge(List<Integer> list, int index) {
        selectedAge = list.get(index);
    }

    private List<Integer> getAgeList() {
        List<Integer> list = new ArrayList<>();
        // Builds ages 15 through 79, which is 65 entries; index i holds age 15 + i, so index 5 is
        // 20.
        for (int i = 15; i < 80; i++) {
            list.add(i);
        }
        return list;
    }
}
