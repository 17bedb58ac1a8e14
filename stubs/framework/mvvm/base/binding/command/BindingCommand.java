package framework.mvvm.base.binding.command;

import d.a.a.e.a.a_2;

/**
 * Stand-in for the MVVM framework's BindingCommand: wraps the action a bound view runs (see
 * BindingCommandAdapter.bindCommand).
 */
public class BindingCommand<T> {
    private final a_2 execute;

    public BindingCommand(a_2 execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
