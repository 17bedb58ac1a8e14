package me.goldze.mvvmhabit.binding.command;

/**
 * Stand-in for MVVMHabit's BindingAction: a parameterless callback (click commands, messenger
 * actions).
 */
public interface BindingAction {
    void call();
}
