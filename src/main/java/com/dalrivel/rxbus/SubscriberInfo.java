/*
 * Pairs one subscriber class with the array describing its subscriber methods. Both are fixed at
 * construction, and the getters return them as given, with the array handed back without copying.
 */
package com.dalrivel.rxbus;

/**
 * The subscriber methods of one class.
 */
public class SubscriberInfo {

    private final Class<?> subscriberClass;
    private final SubscriberMethodInfo[] methods;

    public SubscriberInfo(Class<?> subscriberClass, SubscriberMethodInfo[] methods) {
        this.subscriberClass = subscriberClass;
        this.methods = methods;
    }

    public Class<?> getSubscriberClass() {
        return subscriberClass;
    }

    public SubscriberMethodInfo[] getMethods() {
        return methods;
    }
}
