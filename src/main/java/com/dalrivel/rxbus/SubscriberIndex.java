package com.dalrivel.rxbus;

/**
 * Subscriber table of one module.
 */
public interface SubscriberIndex {

    /**
     * @return the subscriber methods of the class, or null when the class is not in this table
     */
    SubscriberInfo readInfo(Class<?> cl);
}
