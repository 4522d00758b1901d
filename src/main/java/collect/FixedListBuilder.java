package collect;

import java.util.ArrayList;

/** Collects items in order for a FixedList. */
public final class FixedListBuilder {

    private final ArrayList<Object> items = new ArrayList<>();

    public void add(Object item) {
        items.add(item);
    }

    public ArrayFixedList build() {
        // toArray copies, so later add calls do not change built lists.
        return new ArrayFixedList(items.toArray());
    }
}
