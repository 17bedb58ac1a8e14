/*
 * Keeps the walk screen in step with its view model. Each observed field, slot flag or view-model
 * change sets a dirty bit and requests a rebind. executeBindings later snapshots and clears the
 * bits and redoes only the reads and view writes whose masks those bits hit. Reads and writes are
 * split into two phases over the same masks, so a value computed in the first phase is written
 * only when it was read in that pass. Listener registration happens inside executeBindings, so a
 * field is watched from the first pass that reads it until a later pass re-registers its slot with
 * another field or null. The constructor ends with invalidateAll, so the first pass sets every
 * view even before a view model arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvitix.health.R;
import com.velvitix.health.health_ui.fragment.WalkViewModel;
import com.velvitix.health.widget.CircleProgressView;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binds walk_fragment to a WalkViewModel. Observed fields take local ids 0 to 11 and dirty bits
 * 0x1 to 0x800 in this order: calorieText, distanceText, floatGoldReady, fourGoldAmount, goldText,
 * hasProfile, motionTip, oneGoldAmount, stepGoal, stepText, threeGoldAmount, twoGoldAmount. The
 * view model is 0x1000 and invalidateAll is 0x2000. The slot flags oneReady, twoReady, threeReady
 * and fourReady take local ids 12 to 15 and mark 0x4 dirty, as they only feed the coin visibility.
 */
public class WalkFragmentBindingImpl extends WalkFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number here must agree with the index the constructor passes to the superclass, or
     * the wrong view is cast and bound.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with an id and no expression take slots 12 to 17.
        sViewsWithIds.put(R.id.llWalkProgress, 12);
        sViewsWithIds.put(R.id.tvPercent, 13);
        sViewsWithIds.put(R.id.tvUnitFirst, 14);
        sViewsWithIds.put(R.id.tvUnitSecond, 15);
        sViewsWithIds.put(R.id.viewDivider, 16);
        sViewsWithIds.put(R.id.rlWalkDetail, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView2 (slot 2) shows goldText. Only this class holds it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView6 (slot 6) shows calorieText.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // End views

    private long mDirtyFlags = -1L;

    public WalkFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: 0 is the root, 1 to 11 the tagged views, 12 to 17 the id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private WalkFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the count of local field ids: twelve view-model fields plus the four slot flags.
        // Every updateRegistration id, 0 to 15, must stay below it.
        super(bindingComponent, root, 16
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (View) bindings[16]
            , (CircleProgressView) bindings[3]
            );
        this.circleProgress.setTag(null);
        this.llWalkHeader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCalories.setTag(null);
        this.tvDistance.setTag(null);
        this.tvDuration.setTag(null);
        this.tvStepGoal.setTag(null);
        this.tvSteps.setTag(null);
        this.tvTip.setTag(null);
        this.tvWalkTarget.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x2000, so the first pass writes every view
        // even with no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask executeBindings tests includes 0x2000, so this one bit stands for all
            // pending work and overwriting the other bits loses nothing.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even from a field change alone, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is walkVM, the id WalkFragment.initVariableId returns.
        if (13 == variableId) {
            // A null variable is accepted and clears every bound value. An object of another type
            // under id 13 throws ClassCastException at the cast.
            setViewModel((WalkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WalkViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is in every field mask and in the command mask, so a new view model re-reads
            // and re-registers all fields and rebinds all five commands.
            mDirtyFlags |= 0x1000L;
        }
        // 13 is the same id setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 (the whole field changed) marks the field dirty. Local id n below 12 maps
        // to bit 1 << n; the slot flags 12 to 15 map to the coin visibility bit 1 << 2.
        if (localFieldId >= 0 && localFieldId < 16 && fieldId == 0) {
            synchronized(this) {
                // Example: local id 9 (stepText) sets 1 << 9 = 0x200. Local id 14 (threeReady)
                // sets 1 << 2 = 0x4, which reruns the whole coin-visibility branch.
                mDirtyFlags |= 1L << (localFieldId < 12 ? localFieldId : 2);
            }
            return true;
        }
        // Ids outside 0 to 15, or a notice for a single property (fieldId not 0), mark nothing and
        // cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here lets changes made during the pass schedule another pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        // One read of the field serves the whole pass, even if setViewModel runs meanwhile.
        WalkViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelCalorieText = null;
        ObservableField<String> viewModelDistanceText = null;
        ObservableField<Boolean> viewModelFloatGoldReady = null;
        ObservableField<String> viewModelFourGoldAmount = null;
        ObservableField<String> viewModelGoldText = null;
        ObservableField<Boolean> viewModelHasProfile = null;
        ObservableField<String> viewModelMotionTip = null;
        ObservableField<String> viewModelOneGoldAmount = null;
        ObservableField<Integer> viewModelStepGoal = null;
        ObservableField<String> viewModelStepText = null;
        ObservableField<String> viewModelThreeGoldAmount = null;
        ObservableField<String> viewModelTwoGoldAmount = null;
        String viewModelCalorieTextGet = null;
        String viewModelDistanceTextGet = null;
        String viewModelFourGoldAmountGet = null;
        String viewModelGoldTextGet = null;
        String viewModelMotionTipGet = null;
        String viewModelOneGoldAmountGet = null;
        String viewModelStepGoalString = null;
        String viewModelStepTextGet = null;
        String viewModelThreeGoldAmountGet = null;
        String viewModelTwoGoldAmountGet = null;
        // Starts as four zeros, which equal View.VISIBLE, but it is applied only when the 0x3004
        // branch has filled it.
        int[] slotVisibility = new int[4];
        // 0 is View.VISIBLE. Like slotVisibility, it is written only under the mask that computes
        // it.
        int viewModelHasProfileViewGONEViewVISIBLE = 0;
        BindingCommand viewModelSettingCommand = null;
        BindingCommand viewModelOneGoldCommand = null;
        BindingCommand viewModelTwoGoldCommand = null;
        BindingCommand viewModelThreeGoldCommand = null;
        BindingCommand viewModelFourGoldCommand = null;

        // 0x3fff spans all fourteen bits. With none set, no read runs, and the writes below test
        // subsets of these bits, so no view is touched.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Each branch tests its own bit plus 0x3000, so a change to one field re-reads only
            // that field.
            if ((dirtyFlags & 0x3001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.calorieText
                    viewModelCalorieText = viewModel.calorieText;
                }
                // Passing null drops any listener on a previous view model's field, so stale
                // fields stop marking this binding dirty.
                updateRegistration(0, viewModelCalorieText);
                if (viewModelCalorieText != null) {
                    viewModelCalorieTextGet = viewModelCalorieText.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.distanceText
                    viewModelDistanceText = viewModel.distanceText;
                }
                updateRegistration(1, viewModelDistanceText);
                if (viewModelDistanceText != null) {
                    viewModelDistanceTextGet = viewModelDistanceText.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.floatGoldReady
                    viewModelFloatGoldReady = viewModel.floatGoldReady;
                }
                updateRegistration(2, viewModelFloatGoldReady);
                // A coin shows while floatGoldReady and its own slot flag are true; a hidden coin
                // keeps its place.
                boolean viewModelFloatGoldReadyGet = ViewDataBinding.safeUnbox(
                        viewModelFloatGoldReady != null ? viewModelFloatGoldReady.get() : null);
                // With no view model the four slots are null. Unboxing null gives false, so every
                // coin becomes INVISIBLE and its listener is dropped.
                ObservableField<Boolean>[] slotReady = viewModel == null ? new ObservableField[4] : new ObservableField[]{
                        viewModel.oneReady, viewModel.twoReady, viewModel.threeReady, viewModel.fourReady};
                // Example: with floatGoldReady true, oneReady true and twoReady false, slot 0 gets
                // VISIBLE and slot 1 INVISIBLE.
                for (int i = 0; i < 4; i++) {
                    // Ids 12 to 15 here must match the range onFieldChange folds into bit 0x4.
                    updateRegistration(12 + i, slotReady[i]);
                    slotVisibility[i] = viewModelFloatGoldReadyGet && ViewDataBinding.safeUnbox(
                            slotReady[i] != null ? slotReady[i].get() : null) ? View.VISIBLE : View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fourGoldAmount
                    viewModelFourGoldAmount = viewModel.fourGoldAmount;
                }
                updateRegistration(3, viewModelFourGoldAmount);
                if (viewModelFourGoldAmount != null) {
                    viewModelFourGoldAmountGet = viewModelFourGoldAmount.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.goldText
                    viewModelGoldText = viewModel.goldText;
                }
                updateRegistration(4, viewModelGoldText);
                if (viewModelGoldText != null) {
                    viewModelGoldTextGet = viewModelGoldText.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasProfile
                    viewModelHasProfile = viewModel.hasProfile;
                }
                updateRegistration(5, viewModelHasProfile);
                // The profile prompt shows until a profile exists.
                boolean viewModelHasProfileGet = ViewDataBinding.safeUnbox(
                        viewModelHasProfile != null ? viewModelHasProfile.get() : null);
                // A null field or view model unboxes to false, so the header stays VISIBLE.
                viewModelHasProfileViewGONEViewVISIBLE = viewModelHasProfileGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.motionTip
                    viewModelMotionTip = viewModel.motionTip;
                }
                updateRegistration(6, viewModelMotionTip);
                if (viewModelMotionTip != null) {
                    viewModelMotionTipGet = viewModelMotionTip.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.oneGoldAmount
                    viewModelOneGoldAmount = viewModel.oneGoldAmount;
                }
                updateRegistration(7, viewModelOneGoldAmount);
                if (viewModelOneGoldAmount != null) {
                    viewModelOneGoldAmountGet = viewModelOneGoldAmount.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stepGoal
                    viewModelStepGoal = viewModel.stepGoal;
                }
                updateRegistration(8, viewModelStepGoal);
                // A null Integer unboxes to 0, so with no goal the target reads "0", while a goal
                // of 8000 reads "8000".
                viewModelStepGoalString = String.valueOf(ViewDataBinding.safeUnbox(
                        viewModelStepGoal != null ? viewModelStepGoal.get() : null));
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stepText
                    viewModelStepText = viewModel.stepText;
                }
                updateRegistration(9, viewModelStepText);
                if (viewModelStepText != null) {
                    viewModelStepTextGet = viewModelStepText.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.threeGoldAmount
                    viewModelThreeGoldAmount = viewModel.threeGoldAmount;
                }
                updateRegistration(10, viewModelThreeGoldAmount);
                if (viewModelThreeGoldAmount != null) {
                    viewModelThreeGoldAmountGet = viewModelThreeGoldAmount.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.twoGoldAmount
                    viewModelTwoGoldAmount = viewModel.twoGoldAmount;
                }
                updateRegistration(11, viewModelTwoGoldAmount);
                if (viewModelTwoGoldAmount != null) {
                    viewModelTwoGoldAmountGet = viewModelTwoGoldAmount.get();
                }
            }
            // Commands are plain fields, so only a new view model or invalidate-all rebinds them.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (viewModel != null) {
                    viewModelSettingCommand = viewModel.settingCommand;
                    viewModelOneGoldCommand = viewModel.oneGoldCommand;
                    viewModelTwoGoldCommand = viewModel.twoGoldCommand;
                    viewModelThreeGoldCommand = viewModel.threeGoldCommand;
                    viewModelFourGoldCommand = viewModel.fourGoldCommand;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3000L) != 0) {
            // llWalkHeader takes settingCommand. tvDuration, tvStepGoal, tvSteps and tvCalories
            // take the one-, two-, three- and four-coin commands, in that order.
            ViewAdapter.onClickCommand(this.llWalkHeader, viewModelSettingCommand, false);
            ViewAdapter.onClickCommand(this.tvDuration, viewModelOneGoldCommand, false);
            ViewAdapter.onClickCommand(this.tvStepGoal, viewModelTwoGoldCommand, false);
            ViewAdapter.onClickCommand(this.tvSteps, viewModelThreeGoldCommand, false);
            ViewAdapter.onClickCommand(this.tvCalories, viewModelFourGoldCommand, false);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelCalorieTextGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.tvDistance, viewModelDistanceTextGet);
        }
        // The same four views take slot visibilities 0 to 3, so each coin's view, amount text and
        // command line up by index.
        if ((dirtyFlags & 0x3004L) != 0) {
            this.tvDuration.setVisibility(slotVisibility[0]);
            this.tvStepGoal.setVisibility(slotVisibility[1]);
            this.tvSteps.setVisibility(slotVisibility[2]);
            this.tvCalories.setVisibility(slotVisibility[3]);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // tvCalories shows fourGoldAmount. calorieText goes to mboundView6 instead.
            TextViewBindingAdapter.setText(this.tvCalories, viewModelFourGoldAmountGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGoldTextGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // llWalkHeader, the view that carries settingCommand, hides once hasProfile is true.
            this.llWalkHeader.setVisibility(viewModelHasProfileViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.tvTip, viewModelMotionTipGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // tvDuration carries the one-coin amount, not a duration.
            TextViewBindingAdapter.setText(this.tvDuration, viewModelOneGoldAmountGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // tvWalkTarget is the only view showing the step goal.
            TextViewBindingAdapter.setText(this.tvWalkTarget, viewModelStepGoalString);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // Step text goes to the centre of the progress view, not to a TextView, so it bypasses
            // TextViewBindingAdapter.
            this.circleProgress.setCenterText(viewModelStepTextGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.tvSteps, viewModelThreeGoldAmountGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // tvStepGoal shows twoGoldAmount, not the goal.
            TextViewBindingAdapter.setText(this.tvStepGoal, viewModelTwoGoldAmountGet);
        }
    }
}
