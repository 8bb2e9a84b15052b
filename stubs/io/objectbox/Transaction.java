// Stands in for ObjectBox's Transaction (io.objectbox): the store a cursor writes into.
package io.objectbox;

public class Transaction {
    private final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}
