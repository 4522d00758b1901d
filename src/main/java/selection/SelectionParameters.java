package selection;

/** The parameters track selection runs with. */
public class SelectionParameters {
}
