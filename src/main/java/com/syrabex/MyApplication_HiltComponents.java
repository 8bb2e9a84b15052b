/*
 * Declares the abstract shape of each component in the tree: singleton, retained-activity,
 * activity, fragment, view, view-with-fragment, view-model and service. Each abstract class names
 * the Hilt component type it stands for and the entry-point interfaces it must answer. Every
 * component except the singleton nests a Builder extending the matching Hilt builder. An interface
 * added to a list here obliges the concrete classes to implement its methods.
 */
package com.syrabex;

import com.syrabex.applive.server.api.LiveApiRepoKtEntryPoint;
import com.syrabex.applive.ui.activity.PartyRoomActivityInjector;
import com.syrabex.apphome.ui.activity.HomeActivityComponent;
import com.syrabex.applive.ui.activity.LiveRoomActivityComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The Hilt component tree of MyApplication: one component per Android scope, each implementing
 * the entry points installed in it (the app's injectors and Hilt's own builders and factories).
 * DaggerMyApplication_HiltComponents_SingletonC implements them.
 */
public final class MyApplication_HiltComponents {

    /**
     * Private constructor: the class is only a namespace for the nested types.
     */
    private MyApplication_HiltComponents() {
    }

    /**
     * Root of the tree. Its builder lives in the concrete class and is built from an
     * ApplicationContextModule. Through its entry points the application injects itself, obtains
     * the live api repo, and creates retained-activity and service builders.
     */
    public abstract static class SingletonC implements MyApplication_GeneratedInjector,
            LiveApiRepoKtEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            SingletonComponent,
            GeneratedComponent {
    }

    /**
     * One per retained-activity scope. It hands out activity builders and exposes its lifecycle.
     */
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            GeneratedComponent {

        /**
         * The empty Builder interfaces give each concrete builder a component-specific type while
         * still meeting Hilt's generic builder contract.
         */
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Besides the Hilt activity entry points, it carries the injectors of HomeActivity,
     * PartyRoomActivity and LiveRoomActivity.
     */
    public abstract static class ActivityC implements ActivityComponent,
            HomeActivityComponent,
            PartyRoomActivityInjector,
            LiveRoomActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            GeneratedComponent {

        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Fragment components answer their own view-model factory entry point and create
     * view-with-fragment builders.
     */
    public abstract static class FragmentC implements FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            GeneratedComponent {

        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * The view, view-with-fragment and service components only mark their Hilt scope and declare
     * no entry points of their own.
     */
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {

        interface Builder extends ViewComponentBuilder {
        }
    }

    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {

        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Must return the map of view-model providers that HiltViewModelFactory reads.
     */
    public abstract static class ViewModelC implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            GeneratedComponent {

        interface Builder extends ViewModelComponentBuilder {
        }
    }

    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {

        interface Builder extends ServiceComponentBuilder {
        }
    }
}
