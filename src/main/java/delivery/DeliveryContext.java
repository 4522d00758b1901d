package delivery;

/** The transport waiting events go to. */
public final class DeliveryContext {
    public final String transportName;

    public DeliveryContext(String transportName) {
        // StoreFunction builds one per distinct transport name in the events table.
        this.transportName = transportName;
    }
}
