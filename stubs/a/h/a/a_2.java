package a.h.a;

import java.util.List;

/**
 * Stand-in for the wheel library's list adapter: hands the wheel its items from a list.
 */
public class a_2<T> {

    private final List<T> items;

    public a_2(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
