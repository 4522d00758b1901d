/*
 * Serves get and size straight from the stored array; set and add keep AbstractList's refusal.
 */
package collect;

/** A FixedList over an array. */
public final class ArrayFixedList extends FixedList {

    private final Object[] items;

    ArrayFixedList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
