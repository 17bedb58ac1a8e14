/*
 * Drives the sleep-date screen from its view model. Two observable string fields fill two text
 * views, and four click commands are attached to the two date rows, the back icon and the value
 * text. Change tracking lives in mDirtyFlags, which is guarded by this object's lock.
 * setViewModel, invalidateAll and the field-change callbacks raise bits in it and schedule a
 * rebind. executeBindings takes a snapshot of the bits, clears them and updates only the views
 * whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import com.velvitix.health.health_ui.activity.UpdateSleepDateViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class UpdateSleepDateBindingImpl
extends UpdateSleepDateBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * These views are bound by the layout but not exposed by the base class, so only this class
     * holds them.
     */
    @NonNull
    private final ImageView imgSleep;
    @NonNull
    private final TextView tvSleepValue;
    @NonNull
    private final TextView tvSleepTime;
    @NonNull
    private final TextView tvHwValue;
    /**
     * Written only inside synchronized(this), because field callbacks and setViewModel can race
     * with a binding pass.
     */
    private long mDirtyFlags;

    /**
     * Only property id 0, the whole-value change that ObservableField reports, marks this field
     * dirty. Any other id returns false, so no rebind is scheduled.
     */
    private boolean onChangeViewModelSleepTime(ObservableField<String> field, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSleepValue(ObservableField<String> field, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        // n is the local field id given to updateRegistration in executeBindings: 0 for the
        // sleep-time field and 1 for the sleep-value field. Case 0 falls out of the switch into
        // the sleep-time handler.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeViewModelSleepValue((ObservableField)object, n2);
            }
            case 0: 
        }
        return this.onChangeViewModelSleepTime((ObservableField)object, n2);
    }

    @Override
    public void setViewModel(@Nullable UpdateSleepDateViewModel updateSleepDateViewModel) {
        this.viewModel = updateSleepDateViewModel;
        synchronized (this) {
            // Raising bit 4 makes the next pass recompute the commands and both texts.
            // notifyPropertyChanged(12) uses the same id that setVariable accepts.
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        long l;
        boolean bl = false;
        synchronized (this) {
            l = this.mDirtyFlags;
            if (l != 0L) {
                bl = true;
            }
            return bl;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is a bit that no other path sets. It falls inside every mask in executeBindings
            // (8&13, 8&12 and 8&14 are all nonzero), so a full pass runs every branch.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass raises fresh bits and schedules another rebind instead of being lost.
            this.mDirtyFlags = 0L;
        }
        UpdateSleepDateViewModel updateSleepDateViewModel = this.viewModel;
        BindingCommand hwValueCommand;
        BindingCommand hwDateCommand;
        String sleepTimeText;
        String sleepValueText;
        BindingCommand imgSleepCommand;
        BindingCommand sleepDateCommand;
        // Bit 0: sleep time field, bit 1: sleep value field, bit 2: view model.
        if ((l & 15L) != 0L) {
            // Mask 13 is bits 1, 4 and 8. For example, when only the sleep-time field changed, l
            // is 1: 1&13 rereads the time, while 1&12 and 1&14 are zero, so the commands and the
            // other text are left untouched.
            if ((l & 13L) != 0L) {
                ObservableField<String> sleepTimeField = updateSleepDateViewModel != null ? updateSleepDateViewModel.getUpTimeText : null;
                // Registers slot 0 with the current model's field, which replaces the listener on
                // any earlier model's field. Passing null just drops the registration.
                this.updateRegistration(0, sleepTimeField);
                sleepTimeText = sleepTimeField != null ? sleepTimeField.get() : null;
            } else {
                sleepTimeText = null;
            }
            // The commands depend only on the model (bit 4) or a full invalidation (bit 8), so
            // they are reread only then.
            if ((l & 12L) != 0L && updateSleepDateViewModel != null) {
                hwValueCommand = updateSleepDateViewModel.saveCommand;
                imgSleepCommand = updateSleepDateViewModel.backOnClick;
                sleepDateCommand = updateSleepDateViewModel.sleepCommand;
                hwDateCommand = updateSleepDateViewModel.getUpCommand;
            } else {
                hwValueCommand = null;
                sleepDateCommand = null;
                hwDateCommand = null;
                imgSleepCommand = null;
            }
            if ((l & 14L) != 0L) {
                // The view model's sleepTimeText field is what fills tvSleepValue, while
                // getUpTimeText fills tvSleepTime.
                ObservableField<String> sleepValueField = updateSleepDateViewModel != null ? updateSleepDateViewModel.sleepTimeText : null;
                this.updateRegistration(1, sleepValueField);
                sleepValueText = sleepValueField != null ? sleepValueField.get() : null;
            } else {
                sleepValueText = null;
            }
        } else {
            imgSleepCommand = null;
            sleepValueText = null;
            hwValueCommand = null;
            sleepTimeText = null;
            hwDateCommand = null;
            sleepDateCommand = null;
        }
        // With a null model, all four commands passed on here are null.
        if ((l & 12L) != 0L) {
            ViewAdapter.onClickCommand(this.llSleepDate, sleepDateCommand, false);
            ViewAdapter.onClickCommand(this.llHwDate, hwDateCommand, false);
            ViewAdapter.onClickCommand(this.imgSleep, imgSleepCommand, false);
            ViewAdapter.onClickCommand(this.tvHwValue, hwValueCommand, false);
        }
        // Each text view is written only when its own mask matched, so a change to one field
        // leaves the other text as it is.
        if ((l & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSleepValue, sleepValueText);
        }
        if ((l & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSleepTime, sleepTimeText);
        }
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        // 12 matches the property id that setViewModel notifies.
        if (12 == n) {
            this.setViewModel((UpdateSleepDateViewModel)object);
            return true;
        }
        return false;
    }

    static {
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        // These unbound views take slots 7 to 12. Slot 0 is the root and slots 1 to 6 are the
        // views that carry bindings.
        sparseIntArray.put(R.id.tvTitle, 7);
        sparseIntArray.put(R.id.tvHint, 8);
        sparseIntArray.put(R.id.sleepTitle, 9);
        sparseIntArray.put(R.id.imgOpen, 10);
        sparseIntArray.put(R.id.tvHWTItle, 11);
        sparseIntArray.put(R.id.imgHWOpen, 12);
    }

    private UpdateSleepDateBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // 2 covers the two field slots used by updateRegistration. The array indices must line up
        // with the sparseIntArray entries and the layout's binding order.
        super(dataBindingComponent, view, 2, (ImageView)objectArray[12], (ImageView)objectArray[10], (LinearLayout)objectArray[2], (LinearLayout)objectArray[4], (TextView)objectArray[9], (TextView)objectArray[11], (TextView)objectArray[8], (TextView)objectArray[7]);
        this.mDirtyFlags = -1L;
        // mapBindings found the bound views by their tags, and the tags are cleared once that
        // lookup is done.
        this.llSleepDate.setTag(null);
        this.llHwDate.setTag(null);
        this.rootLayout = (RelativeLayout)objectArray[0];
        this.rootLayout.setTag(null);
        this.imgSleep = (ImageView)objectArray[1];
        this.imgSleep.setTag(null);
        this.tvSleepValue = (TextView)objectArray[3];
        this.tvSleepValue.setTag(null);
        this.tvSleepTime = (TextView)objectArray[5];
        this.tvSleepTime.setTag(null);
        this.tvHwValue = (TextView)objectArray[6];
        this.tvHwValue.setTag(null);
        this.setRootTag(view);
        // Sets bit 8, so the first executeBindings fills both texts and attaches all four
        // commands, even while the model is null.
        this.invalidateAll();
    }

    public UpdateSleepDateBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 13 slots hold indices 0 to 12.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, includedLayouts, sparseIntArray));
    }
}
