/*
 * Centered popup for choosing height and weight on ruler views and sending both as floats through
 * a TripleCallback. onCreate binds the views, wires the choose button and calls initRulers.
 * initRulers seeds the labels and rulers from the fields and registers listeners that update both
 * a label and the matching field. One height ruler feeds heightValue, while two weight rulers both
 * write weightValue, so whichever was moved last decides the weight sent. The choose click reports
 * the current values and leaves closing to the callback.
 */
package app.ui.popup;

import com.lxj.xpopup.core.CenterPopupView;
import app.health.util.DisplayUtils;
import app.ui.callback.TripleCallback;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvitix.health.R;
import com.velvitix.health.widget.view.DecimalScaleRulerView;
import com.velvitix.health.widget.view.ScaleRulerView;

/**
 * @description 选择身高体重
 */
public class HeightWeightPopup extends CenterPopupView {

    public ScaleRulerView heightRuler;
    public TextView heightValueText;
    public ScaleRulerView weightRuler;
    public TextView weightValueText;
    public DecimalScaleRulerView decimalWeightRuler;
    public TextView weightTwoValueText;
    public Button chooseButton;
    public TripleCallback callback;

    /**
     * Start values and limits handed to the two ScaleRulerView rulers; the decimal ruler gets its
     * own literal arguments further down.
     */
    private float heightValue = 160;
    private float heightMax = 220;
    private float heightMin = 100;
    private float weightValue = 60;
    private float weightLimit = 200;
    private float weightMin = 25;

    public HeightWeightPopup(@NonNull Context context, TripleCallback callback) {
        super(context);
        this.callback = callback;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        heightRuler = findViewById(R.id.scaleWheelView_height);
        heightValueText = findViewById(R.id.tv_user_height_value);
        weightRuler = findViewById(R.id.scaleWheelView_weight);
        weightValueText = findViewById(R.id.tv_user_weight_value);

        decimalWeightRuler = findViewById(R.id.ruler_weight);
        weightTwoValueText = findViewById(R.id.tv_user_weight_value_two);

        chooseButton = findViewById(R.id.btn_choose_result);

        chooseButton.setOnClickListener(this::onChooseClick);
        initRulers();
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.select_height_wight_pop;
    }

    private void onChooseClick(View v) {
        if (callback != null) {
            // Sends the raw floats, so a height shown as 172 can be reported as 172.6.
            callback.onConfirm(this, heightValue, weightValue);
        }
    }

    private void initRulers() {
        // Labels start as 160, 60.0 and 60.0kg: the height is cast to int, while the weight uses
        // the float's string form.
        heightValueText.setText(((int) heightValue) + "");
        weightValueText.setText(weightValue + "");
        weightTwoValueText.setText(weightValue + "kg");
        // Passes 160, 220 and 100, in that order.
        heightRuler.setRange(heightValue, heightMax, heightMin);
        heightRuler.setValueChangeListener(
                new ScaleRulerView.OnValueChangeListener() {
                    @Override
                    public void onValueChanged(float value) {
                        heightValueText.setText(((int) value) + "");
                        heightValue = value;
                    }
                }
        );

        weightRuler.setRange(weightValue, weightLimit, weightMin);
        weightRuler.setValueChangeListener(new ScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChanged(float value) {
                weightValueText.setText(value + "");
                weightValue = value;
            }
        });

        decimalWeightRuler.setScaleStyle(
                DisplayUtils.dp2px(10),
                DisplayUtils.dp2px(32),
                DisplayUtils.dp2px(24),
                DisplayUtils.dp2px(14),
                DisplayUtils.dp2px(9),
                DisplayUtils.dp2px(12)
        );

        // Starts at the shared weightValue; the other arguments are literals and do not read the
        // weightMin or weightLimit fields.
        decimalWeightRuler.setRange(
                weightValue,
                20,
                200,
                1
        );

        // 设置值变化监听
        decimalWeightRuler.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChanged(float value) {
                weightTwoValueText.setText(value + "kg");
                weightValue = value;
            }
        });
    }
}
