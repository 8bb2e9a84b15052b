/*
 * Contract for filling the injectable members of an instance that has already been constructed.
 */
package di.core;

public interface MembersInjector<T> {

    void injectMembers(T instance);
}
