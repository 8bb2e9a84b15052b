// Stands in for ObjectBox's QueryBuilder (io.objectbox.query), with the 2.x members the app calls:
// equality conditions on properties, all of which must hold.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {

    private final Box<T> box;
    private final List<Query.Condition> conditions = new ArrayList<>();

    @Internal
    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /** Case-insensitive, as in ObjectBox 2.x. */
    public QueryBuilder<T> equal(Property<T> property, String value) {
        conditions.add(new Query.Condition(property, value));
        return this;
    }

    /** Also matches int, short, byte and boolean (0 / 1) properties. */
    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(new Query.Condition(property, value));
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, conditions);
    }
}
