package callback;

import listener.IRelationListener;

/**
 * The relation list screen's handler of its rows' actions (the rows take it as their
 * {@link IRelationListener}).
 */
public interface IRelationCallback extends IRelationListener {
}
