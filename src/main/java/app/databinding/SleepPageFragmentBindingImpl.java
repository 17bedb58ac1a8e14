/*
 * Binds a SleepViewModel to the sleep page views: eight ObservableFields drive texts and
 * visibilities, and six commands become click handlers. Each field has its own dirty bit,
 * onFieldChange maps a listener slot to that bit, setViewModel sets 0x100 and invalidateAll sets
 * 0x200. executeBindings takes and clears the bits, then re-reads only the fields whose own bit is
 * set, or whose model or invalidate bit is set. It re-registers their listeners and writes the
 * matching views. mDirtyFlags is read and written only inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.velvitix.health.R;
import com.velvitix.health.health_ui.fragment.SleepViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SleepPageFragmentBindingImpl extends SleepPageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
        null;
    /**
     * Puts the four views found by resource id in slots 16 to 19 of the bindings array.
     * mapBindings fills slots 0 to 15 from the layout.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP =
        new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.tvSleepTitle, 16);
        VIEW_ID_MAP.put(R.id.llTimeHint, 17);
        VIEW_ID_MAP.put(R.id.tvhint1, 18);
        VIEW_ID_MAP.put(R.id.tvhint2, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
        /**
         * Shown while isSleeping is false and hidden while it is true, the opposite of layoutTime.
         */
        @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
        /**
         * Shown only while isSleeping is true.
         */
        @NonNull
    private final android.widget.LinearLayout layoutTime;
    /**
     * Bound only as the click target for endSleepCommand. No text is written to it.
     */
    @NonNull
    private final android.widget.TextView textSleepTitle;
    @NonNull
    private final android.widget.TextView textHintOne;
    /**
     * Like layoutHintThree, it is used only as a click target for a command.
     */
    @NonNull
    private final android.widget.LinearLayout layoutHintTwo;
    @NonNull
    private final android.widget.LinearLayout layoutHintThree;
    // End views

    public SleepPageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 20 is the size of the bindings array, one slot per view this class uses, indices 0 to
        // 19.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private SleepPageFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 8 is the number of observable slots and matches registration ids 0 to 7 in
        // executeBindings and onFieldChange. Each cast expects the view type at that slot, so
        // reordering the layout's bound views means renumbering these indices.
        super(bindingComponent, view, 8, (BarChart) bindings[9], (TextView) bindings[12], (LinearLayout) bindings[17],
                (Button) bindings[8], (TextView) bindings[10], (Button) bindings[14], (TextView) bindings[13],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[16],
                (TextView) bindings[18], (TextView) bindings[19]);
        // Slots 0 to 15 have their tag cleared once they are mapped. The four views taken through
        // VIEW_ID_MAP (layoutFirst, textSeventh, textEighth, textNinth) keep theirs.
        this.chart.setTag(null);
        this.textFirst.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[1];
        this.layoutRoot.setTag(null);
        this.layoutTime = (LinearLayout) bindings[11];
        this.layoutTime.setTag(null);
        this.textSleepTitle = (TextView) bindings[15];
        this.textSleepTitle.setTag(null);
        this.textHintOne = (TextView) bindings[2];
        this.textHintOne.setTag(null);
        this.layoutHintTwo = (LinearLayout) bindings[3];
        this.layoutHintTwo.setTag(null);
        this.layoutHintThree = (LinearLayout) bindings[5];
        this.layoutHintThree.setTag(null);
        this.buttonFirst.setTag(null);
        this.textSecond.setTag(null);
        this.buttonSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.textSixth.setTag(null);
        // invalidateAll sets 0x200, and every block mask in executeBindings includes it. The first
        // pass therefore writes every bound view even before a model is set. With no model, texts
        // are null and hasSleepData and isSleeping read as false.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Field id 0 is what ObservableField.set reports for a changed value, and only then is bit
     * 0x80 for dateText set. Returning true tells the base class a rebind is needed. Any other id
     * returns false and changes nothing.
     */
    private boolean onChangeViewModelDate(ObservableField<String> viewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for hasSleepData, bit 0x20. That bit drives both the chart and textSecond
     * visibility.
     */
    private boolean onChangeViewModelAutoSet(ObservableField<Boolean> viewModelAutoSet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 for sleepStatusText, which only textThird shows.
     */
    private boolean onChangeViewModelTimeTxt(ObservableField<String> viewModelTimeTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 for isSleeping, which toggles layoutRoot and layoutTime.
     */
    private boolean onChangeViewModelIsSleeping(ObservableField<Boolean> viewModelIsSleeping, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 for whiteNoiseText, the text of buttonSecond.
     */
    private boolean onChangeViewModelWhiteNoise(ObservableField<String> viewModelWhiteNoise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalSleepTime(ObservableField<String> viewModelTotalSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGetUp(ObservableField<String> viewModelGetUp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSleepStartTime(ObservableField<String> viewModelSleepStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, so case n must
     * match the field registered under n. For example, a set on getUpText, registered in slot 1,
     * arrives here as 1 and sets bit 0x2. The unchecked casts hold because each slot only ever
     * registers the one field. Unknown slots return false.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWhiteNoise((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelGetUp((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelTotalSleepTime((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelSleepStartTime((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelTimeTxt((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelAutoSet((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelIsSleeping((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelDate((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The field is assigned before the bit is set, so the next executeBindings reads the new
     * model. Bit 0x100 is in every block mask, so a new model re-reads all eight fields and six
     * commands and moves each listener to the new model's fields. 10 is the same variable id that
     * setVariable checks.
     */
    @Override
    public void setViewModel(@Nullable SleepViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (10 == variableId) {
            setViewModel((SleepViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared in one locked step. A field change that arrives during
        // the pass sets a fresh bit in mDirtyFlags and is handled on the next pass instead of
        // being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, false or 0. A view whose block is skipped is never written,
        // and a block that runs with a null model writes these defaults.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelWhiteNoise = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWhiteNoise = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelGetUp = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelSleepStartTime = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTotalSleepTime = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSleeping = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeTxt = null;
        BindingCommand viewModelOnClickCommandWhiteNoise = null;
        BindingCommand viewModelOnClickEndSleep = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGetUp = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSleepStartTime = null;
        com.velvitix.health.health_ui.fragment.SleepViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAutoSet = null;
        int viewModelAutoSetAndroidxDatabindingViewDataBindingSafeUnboxViewModelAutoSetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalSleepTime = null;
        BindingCommand viewModelBarGraphBitmap = null;
        BindingCommand viewModelOnClickDateCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSleeping = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTimeTxt = null;
        BindingCommand viewModelOnClickCommandStopSleep = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDate = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAutoSet = false;
        BindingCommand viewModelOnClickDateCommandLog = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;

        // 0x3ff covers bits 0 to 9: the eight fields, the model and invalidateAll. For example,
        // after only dateText changes, dirtyFlags is 0x80. This test passes, only the inner 0x380
        // block matches, and at the end only textFirst is rewritten.
        if ((dirtyFlags & 0x3ffL) != 0) {


                if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.whiteNoiseText
                            viewModelWhiteNoise = viewModel.whiteNoiseText;
                        }
                        // Registering on every pass keeps slot 0 on the current model's
                        // whiteNoiseText. A null model passes null, which drops the earlier
                        // listener for that slot.
                        updateRegistration(0, viewModelWhiteNoise);


                        if (viewModelWhiteNoise != null) {
                            // read viewModel.whiteNoiseText.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelWhiteNoise = viewModelWhiteNoise.get();
                        }
                }
                // Commands are not observable, so they are read again only when the model changes
                // or everything is invalidated.
                if ((dirtyFlags & 0x300L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.endSleepCommand
                            viewModelOnClickCommandWhiteNoise = viewModel.endSleepCommand;
                            // read viewModel.updateSleepDateCommand
                            viewModelOnClickEndSleep = viewModel.updateSleepDateCommand;
                            // read viewModel.getUpCommand
                            viewModelOnClickCommandStopSleep = viewModel.getUpCommand;
                            // read viewModel.whiteNoiseCommand
                            viewModelOnClickDateCommand = viewModel.whiteNoiseCommand;
                            // read viewModel.startSleepCommand
                            viewModelOnClickDateCommandLog = viewModel.startSleepCommand;
                            // read viewModel.sleepStartCommand
                            viewModelBarGraphBitmap = viewModel.sleepStartCommand;
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getUpText
                            viewModelGetUp = viewModel.getUpText;
                        }
                        updateRegistration(1, viewModelGetUp);


                        if (viewModelGetUp != null) {
                            // read viewModel.getUpText.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelGetUp = viewModelGetUp.get();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.durationText
                            viewModelTotalSleepTime = viewModel.durationText;
                        }
                        updateRegistration(2, viewModelTotalSleepTime);


                        if (viewModelTotalSleepTime != null) {
                            // read viewModel.durationText.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelTotalSleepTime = viewModelTotalSleepTime.get();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sleepStartText
                            viewModelSleepStartTime = viewModel.sleepStartText;
                        }
                        updateRegistration(3, viewModelSleepStartTime);


                        if (viewModelSleepStartTime != null) {
                            // read viewModel.sleepStartText.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSleepStartTime = viewModelSleepStartTime.get();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sleepStatusText
                            viewModelTimeTxt = viewModel.sleepStatusText;
                        }
                        updateRegistration(4, viewModelTimeTxt);


                        if (viewModelTimeTxt != null) {
                            // read viewModel.sleepStatusText.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelTimeTxt = viewModelTimeTxt.get();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasSleepData
                            viewModelAutoSet = viewModel.hasSleepData;
                        }
                        updateRegistration(5, viewModelAutoSet);


                    // safeUnbox turns a null Boolean into false. A missing model, field or value
                    // therefore means no data: the chart is hidden and textSecond is shown.
                    androidxDatabindingViewDataBindingSafeUnboxAutoSet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoSet != null ? viewModelAutoSet.get() : null);
                                                if (androidxDatabindingViewDataBindingSafeUnboxAutoSet) {
                                                    dirtyFlags |= 0x8000L | 0x20000L;
                                                }
                                                else {
                                                    dirtyFlags |= 0x4000L | 0x10000L;
                                                }
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSleeping
                            viewModelIsSleeping = viewModel.isSleeping;
                        }
                        updateRegistration(6, viewModelIsSleeping);


                        // read viewModel.isSleeping.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsSleeping = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSleeping != null ? viewModelIsSleeping.get() : null);
                                                // Same null handling for isSleeping: a missing value
                                                // reads as false.
                                                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsSleeping) {
                                                    dirtyFlags |= 0x800L | 0x2000L;
                                                }
                                                else {
                                                    dirtyFlags |= 0x400L | 0x1000L;
                                                }
                }
                if ((dirtyFlags & 0x380L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.dateText
                            viewModelDate = viewModel.dateText;
                        }
                        updateRegistration(7, viewModelDate);


                        if (viewModelDate != null) {
                            // read viewModel.dateText.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelDate = viewModelDate.get();
                        }
                }
        }
        // Both 0x320 blocks use the boolean computed above. They must be guarded by the same mask:
        // if only dateText changed, that boolean keeps its default false, and writing it would
        // hide the chart wrongly.
        if ((dirtyFlags & 0x320L) != 0) {

                if (androidxDatabindingViewDataBindingSafeUnboxAutoSet) {
                 viewModelAutoSetAndroidxDatabindingViewDataBindingSafeUnboxViewModelAutoSetViewVISIBLEViewGONE = android.view.View.VISIBLE;
             }
             else {
                 viewModelAutoSetAndroidxDatabindingViewDataBindingSafeUnboxViewModelAutoSetViewVISIBLEViewGONE = android.view.View.GONE;
             }
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // chart and textSecond are always opposite. hasSleepData true gives chart VISIBLE and
            // textSecond GONE; false gives the reverse.
            this.chart.setVisibility(viewModelAutoSetAndroidxDatabindingViewDataBindingSafeUnboxViewModelAutoSetViewVISIBLEViewGONE);
            this.textSecond.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAutoSet ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // textFirst shows dateText, or no text when the model, field or value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, androidxDatabindingViewDataBindingSafeUnboxViewModelDate);
        }
        // Guarded by 0x340 for the same reason as the hasSleepData block. isSleeping true hides
        // layoutRoot and shows layoutTime. False, including a null model, does the reverse.
        if ((dirtyFlags & 0x340L) != 0) {

            this.layoutRoot.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSleeping ? android.view.View.GONE : android.view.View.VISIBLE);
            this.layoutTime.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSleeping ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Commands are attached by position, not by name: endSleepCommand goes to
            // textSleepTitle, updateSleepDateCommand to textHintOne, sleepStartCommand to
            // layoutHintTwo, getUpCommand to layoutHintThree, startSleepCommand to buttonFirst and
            // whiteNoiseCommand to buttonSecond. A null view model gives every view a null command.
            ViewAdapter.onClickCommand(this.textSleepTitle, viewModelOnClickCommandWhiteNoise, false);
            ViewAdapter.onClickCommand(this.textHintOne, viewModelOnClickEndSleep, false);
            ViewAdapter.onClickCommand(this.layoutHintTwo, viewModelBarGraphBitmap, false);
            ViewAdapter.onClickCommand(this.layoutHintThree, viewModelOnClickCommandStopSleep, false);
            ViewAdapter.onClickCommand(this.buttonFirst, viewModelOnClickDateCommandLog, false);
            ViewAdapter.onClickCommand(this.buttonSecond, viewModelOnClickDateCommand, false);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The text of buttonSecond comes from whiteNoiseText, under mask 0x301. Its click handler
            // is rebound separately under 0x300.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSecond, androidxDatabindingViewDataBindingSafeUnboxViewModelWhiteNoise);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // sleepStatusText goes to textThird, getUpText to textFourth, sleepStartText to
            // textFifth and durationText to textSixth. Each uses only its own mask, so one field changing does
            // not rewrite the others.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, androidxDatabindingViewDataBindingSafeUnboxViewModelTimeTxt);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFourth, androidxDatabindingViewDataBindingSafeUnboxViewModelGetUp);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFifth, androidxDatabindingViewDataBindingSafeUnboxViewModelSleepStartTime);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSixth, androidxDatabindingViewDataBindingSafeUnboxViewModelTotalSleepTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.whiteNoiseText
        flag 1 (0x2L): viewModel.getUpText
        flag 2 (0x4L): viewModel.durationText
        flag 3 (0x8L): viewModel.sleepStartText
        flag 4 (0x10L): viewModel.sleepStatusText
        flag 5 (0x20L): viewModel.hasSleepData
        flag 6 (0x40L): viewModel.isSleeping
        flag 7 (0x80L): viewModel.dateText
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
        flags 10-13 (0x400L-0x2000L): branches on viewModel.isSleeping
        flags 14-17 (0x4000L-0x20000L): branches on viewModel.hasSleepData
    flag mapping end*/
}
