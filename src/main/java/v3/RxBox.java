package v3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.reactivex.Observable;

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
    public Observable<Long> put(T entity) {
        return Observable.fromCallable(() -> box.put(entity));
    }

    /**
     * Stores every entity in one write and emits true.
     */
    public Observable<Boolean> put(List<T> entities) {
        return Observable.fromCallable(() -> {
            box.put(entities);
            return true;
        });
    }

    public Observable<List<T>> getAll() {
        return Observable.fromCallable(box::getAll);
    }

    /**
     * Removes these entities and emits true.
     */
    public Observable<Boolean> remove(List<T> entities) {
        return Observable.fromCallable(() -> {
            box.remove(entities);
            return true;
        });
    }

    /**
     * Removes every entity and emits true.
     */
    public Observable<Boolean> removeAll() {
        return Observable.fromCallable(() -> {
            box.removeAll();
            return true;
        });
    }

    public RxQueryBuilder<T> query() {
        return new RxQueryBuilder<>(box.query());
    }

    public static class RxQueryBuilder<T> {
        private final QueryBuilder<T> builder;

        RxQueryBuilder(QueryBuilder<T> builder) {
            this.builder = builder;
        }

        public RxQueryBuilder<T> equal(Property<T> property, String value) {
            builder.equal(property, value);
            return this;
        }

        public RxQueryBuilder<T> equal(Property<T> property, long value) {
            builder.equal(property, value);
            return this;
        }

        public RxQuery<T> build() {
            return new RxQuery<>(builder.build());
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
        public Observable<List<T>> find() {
            return Observable.fromCallable(() -> {
                List<T> found = query.find();
                return found == null ? Collections.<T>emptyList() : new ArrayList<>(found);
            });
        }

        /**
         * Removes every match and emits how many were removed.
         */
        public Observable<Long> remove() {
            return Observable.fromCallable(query::remove);
        }
    }
}
