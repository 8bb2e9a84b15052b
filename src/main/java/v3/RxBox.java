package v3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.reactivex.Observable;
import io.reactivex.b0_2;

/**
 * Rx wrapper of an ObjectBox box: each call runs its box operation when the returned Observable
 * is subscribed to, and emits the result once.
 */
public class RxBox<T> {

    private final Box<T> box;

    public RxBox(Box<T> box) {
        this.box = box;
    }

    public Box<T> getBox() {
        return box;
    }

    /**
     * Stores the entity and emits its id.
     */
    public b0_2<Long> put(T entity) {
        return b0_2.of(Observable.fromCallable(() -> box.D(entity)));
    }

    /**
     * Stores every entity in one write and emits true.
     */
    public b0_2<Boolean> put(List<T> entities) {
        return b0_2.of(Observable.fromCallable(() -> {
            box.put(entities);
            return true;
        }));
    }

    public b0_2<List<T>> getAll() {
        return b0_2.of(Observable.fromCallable(box::getAll));
    }

    /**
     * Removes every entity and emits true.
     */
    public b0_2<Boolean> removeAll() {
        return b0_2.of(Observable.fromCallable(() -> {
            box.removeAll();
            return true;
        }));
    }

    public RxQueryBuilder<T> query() {
        return new RxQueryBuilder<>(box.H());
    }

    public static class RxQueryBuilder<T> {
        private final QueryBuilder<T> builder;

        RxQueryBuilder(QueryBuilder<T> builder) {
            this.builder = builder;
        }

        public RxQueryBuilder<T> equal(Property<T> property, String value) {
            builder.r(property, value);
            return this;
        }

        public RxQueryBuilder<T> equal(Property<T> property, long value) {
            builder.q(property, value);
            return this;
        }

        /** Same as equal(Property, long). */
        public RxQueryBuilder<T> m(Property<T> property, long value) {
            return equal(property, value);
        }

        public RxQuery<T> build() {
            return new RxQuery<>(builder.f());
        }

        /** Same as build(). */
        public RxQuery<T> f() {
            return build();
        }
    }

    public static class RxQuery<T> {
        private final Query<T> query;

        RxQuery(Query<T> query) {
            this.query = query;
        }

        /**
         * Emits every match (an empty list when none).
         */
        public b0_2<List<T>> find() {
            return b0_2.of(Observable.fromCallable(() -> {
                List<T> found = query.find();
                return found == null ? Collections.<T>emptyList() : new ArrayList<>(found);
            }));
        }

        /** Same as find(). */
        public b0_2<List<T>> c() {
            return find();
        }

        /**
         * Removes every match and emits how many were removed.
         */
        public b0_2<Long> remove() {
            return b0_2.of(Observable.fromCallable(query::remove));
        }
    }
}
