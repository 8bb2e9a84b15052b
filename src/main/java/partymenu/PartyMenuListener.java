package partymenu;

/**
 * The seat menu listener that PartyMenuDialog takes.
 */
public interface PartyMenuListener extends t2.PartyMenuListener {
}
