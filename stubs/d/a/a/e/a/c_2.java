package d.a.a.e.a;

/**
 * Stand-in for the MVVM framework's BindingConsumer: a callback that receives one value
 * (messenger payloads).
 */
public interface c_2<T> {
    void a(T t);
}
