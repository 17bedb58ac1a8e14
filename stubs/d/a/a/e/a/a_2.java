package d.a.a.e.a;

/**
 * Stand-in for the MVVM framework's BindingAction: a parameterless callback (click commands,
 * messenger actions).
 */
public interface a_2 {
    void call();
}
