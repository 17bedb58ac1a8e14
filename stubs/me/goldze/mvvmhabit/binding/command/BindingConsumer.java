package me.goldze.mvvmhabit.binding.command;

/**
 * Stand-in for MVVMHabit's BindingConsumer: a callback that receives one value (messenger
 * payloads).
 */
public interface BindingConsumer<T> {
    void call(T t);
}
