package com.syrabex;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the singleton component. Hilt_MyApplication casts the application's
 * component to this type to inject MyApplication.
 */
@OriginatingElement(topLevelClass = MyApplication.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MyApplication_GeneratedInjector {
    void injectMyApplication(MyApplication myApplication);
}
