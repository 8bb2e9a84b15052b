// Stands in for ObjectBox's Query (io.objectbox.query), with the 2.x members the app calls: runs its
// conditions over the box's rows.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query<T> {

    private final Box<T> box;
    private final List<Condition> conditions;

    Query(Box<T> box, List<Condition> conditions) {
        this.box = box;
        this.conditions = new ArrayList<>();
        for (Condition condition : conditions) {
            this.conditions.add(new Condition(condition.property, condition.value));
        }
    }

    /** find(): every match, by ascending id. */
    public List<T> find() {
        return box.find(this::matches);
    }

    /** The match with the lowest id, or null. */
    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /** The only match, null if none; more than one is an error. */
    public T findUnique() {
        List<T> found = find();
        if (found.size() > 1) {
            throw new IllegalStateException("Query does not have a unique result (" + found.size() + " found)");
        }
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return find().size();
    }

    /** remove(): removes every match and returns how many. */
    public long remove() {
        return box.remove(this::matches);
    }

    /** The value the condition on that property compares with. */
    public Query<T> setParameter(Property<T> property, String value) {
        boolean found = false;
        for (Condition condition : conditions) {
            if (condition.property.id == property.id) {
                condition.value = value;
                found = true;
            }
        }
        if (!found) {
            throw new IllegalArgumentException("No condition on " + property);
        }
        return this;
    }

    private boolean matches(Map<String, Object> row) {
        for (Condition condition : conditions) {
            if (!condition.matches(row.get(condition.property.name))) {
                return false;
            }
        }
        return true;
    }

    static final class Condition {
        final Property<?> property;
        Object value;

        Condition(Property<?> property, Object value) {
            this.property = property;
            this.value = value;
        }

        boolean matches(Object stored) {
            if (value == null || stored == null) {
                return value == null && stored == null;
            }
            if (value instanceof String) {
                return ((String) value).equalsIgnoreCase(stored.toString());
            }
            long wanted = ((Number) value).longValue();
            if (stored instanceof Number) {
                return ((Number) stored).longValue() == wanted;
            } else if (stored instanceof Boolean) {
                return ((Boolean) stored ? 1 : 0) == wanted;
            } else if (stored instanceof java.util.Date) {
                return ((java.util.Date) stored).getTime() == wanted;
            }
            return false;
        }
    }
}
