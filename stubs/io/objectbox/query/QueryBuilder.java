// Stands in for ObjectBox's QueryBuilder (io.objectbox.query), 2.x member names minified as the app
// calls them (r / q = equal, f = build): equality conditions on properties, all of which must hold.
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

    /** equal(Property, String): case-insensitive, as in ObjectBox 2.x. */
    public QueryBuilder<T> r(Property<T> property, String value) {
        conditions.add(new Query.Condition(property, value));
        return this;
    }

    /** equal(Property, long): also matches int, short, byte and boolean (0 / 1) properties. */
    public QueryBuilder<T> q(Property<T> property, long value) {
        conditions.add(new Query.Condition(property, value));
        return this;
    }

    /** build() */
    public Query<T> f() {
        return new Query<>(box, conditions);
    }
}
